/*
 * Contract for loading SOS contacts asynchronously, reporting either a parsed SosPersonJson or a
 * failure through a listener.
 */
package business.usual.sos.soslist.model;

import base1.SosPersonJson;

public interface SOSListInterator {
    interface OnGetDataFinishListener{
        void getDataSuccess(SosPersonJson json);
        void getDataFail();
    }

    void getData(OnGetDataFinishListener onGetDataFinishListener);
}
