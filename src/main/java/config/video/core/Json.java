/*
 * Wraps a JSON message shaped as version, kind, sessionId and a params object holding a data
 * array, with typed setters and getters. Three fields track the root, its params object and the
 * data array. The params and data objects are nested in the root, so setters that write into them
 * show up in toString. fromString swaps in a parsed reply and repoints the fields at its parts.
 * Getters return a default (0, "0", "" or null) instead of throwing when a key is missing or null.
 */
package config.video.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用来创建Json数据封装类
public class Json {
    /**
     * _params sits inside _object and _datas inside _params by reference, so writes through them
     * appear in the serialized root.
     */
    private JSONObject _object = null;
    private JSONObject _params = null;
    private JSONArray _datas = null;

    public Json() {
        Clear();
    }

    /**
     * Resets to a fresh message with version 0, kind 0, session id "0", empty params and an empty
     * data array, dropping any earlier content.
     */
    public void Clear() {
        _object = new JSONObject();
        _params = new JSONObject();
        _datas = new JSONArray();

        try {
            _object.put("version", 0);
            _object.put("kind", 0);
            _object.put("sessionId", "0");

            _object.put("params", _params);

            _params.put("data", _datas);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setSessionId(String sessionId) {
        try {
            _object.put("sessionId", sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "0" when the key is missing or JSON null, matching the default set by Clear.
     */
    public String SessionId() {
        try {
            if (!_object.isNull("sessionId")) {
                return _object.getString("sessionId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "0";
    }

    public void setVersion(int version) {
        try {
            _object.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int Version() {
        try {
            if (!_object.isNull("version")) {
                return _object.getInt("version");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setKind(int kind) {
        try {
            _object.put("kind", kind);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int Kind() {
        try {
            if (!_object.isNull("kind")) {
                return _object.getInt("kind");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setApi(String api) {
        try {
            _object.put("api", api);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear never sets api, so this returns "" until setApi or a parsed reply supplies it.
     */
    public String Api() {
        try {
            if (!_object.isNull("api")) {
                return _object.getString("api");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * code and msg live inside params, not at the root.
     */
    public void setCode(int code) {
        try {
            _params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int Code() {
        try {
            if (!_params.isNull("code")) {
                return _params.getInt("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setMsg(String msg) {
        try {
            _params.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String Msg() {
        try {
            if (!_params.isNull("msg")) {
                return _params.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String toString() {
        return _object.toString();
    }

    public void setParams(String name, Object value) {
        try {
            _params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both for a missing name and for one set to JSON null.
     */
    public Object Params(String name) {
        try {
            if (!_params.isNull(name)) {
                return _params.get(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This shortcut addresses the first data element.
     */
    public void setData(String name, Object value) {
        this.setData(0, name, value);
    }

    /**
     * When no object exists at index, a new one is placed there, and JSONArray.put pads any gap
     * with nulls. For example, setData(2, ...) on an empty array gives null, null, then the new
     * object. Otherwise the field is added to the existing object.
     */
    public void setData(int index, String name, Object value) {
        try {
            JSONObject _json = null;

            if (_datas.isNull(index)) {
                _json = new JSONObject();
                _datas.put(index, _json);
            } else {
                _json = _datas.getJSONObject(index);
            }

            _json.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Object Data(String name) {
        return this.Data(0, name);
    }

    /**
     * Returns null when the element or the field is missing. If the element is not an object,
     * getJSONObject throws and the catch also returns null.
     */
    public Object Data(int index, String name) {
        try {
            if (!_datas.isNull(index) && !_datas.getJSONObject(index).isNull(name)) {
                return _datas.getJSONObject(index).get(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Object Data(int index) {
        try {
            if (!_datas.isNull(index)) {
                return _datas.getJSONObject(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the live array, so changes made through it show up in toString.
     */
    public JSONArray Data() {
        return _datas;
    }

    public int DataSize() {
        return _datas.length();
    }

    /**
     * Invalid text throws before anything is assigned, leaving the previous content and returning
     * false. If the reply lacks params or data, the matching field keeps the object it held before
     * the call.
     */
    public boolean fromString(String json) {
        try {
            JSONObject _json = new JSONObject(json);
            if (_json == null) {
                return false;
            }

            _object = _json;
            if (!_object.isNull("params")) {
                _params = _object.getJSONObject("params");
            }

            if (!_params.isNull("data")) {
                _datas = _params.getJSONArray("data");
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
