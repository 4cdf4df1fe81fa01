/*
 * Holds an id and a name through accessors, plus a public account type field.
 */
package base1;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeIndexModel {

    private int id;
    private String name;

    /**
     * fastjson reads and writes this field under the JSON key accountType, not under its Java
     * name.
     */
    @JSONField(name = "accountType")
    public int mAccountType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
