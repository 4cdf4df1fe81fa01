/*
 * Fastjson mapping of a whole WebSocket frame, with the same keys that BaseWsJsonRequest writes.
 * The type parameter Value selects the class that the "value" payload is parsed into.
 */
package com.zalvara.edun.lockdj.core.ws.resp;

import com.alibaba.fastjson.annotation.JSONField;

public class DJWsDataFrame<Value> {
    @JSONField(name = "magic")
    public String mMagic;
    @JSONField(name = "type")
    public int mType;
    @JSONField(name = "from")
    public int mFrom;
    @JSONField(name = "direct")
    public int mDirect;
    @JSONField(name = "msgid")
    public String mMsgid;
    @JSONField(name = "value")
    public Value mValue;
    @JSONField(name = "fcc")
    public String mFcc;
}
