/*
 * Holds one values label and its valuesId string, matching the two keys in the sample; both stay
 * null until set.
 */
package com.selritor.mvp.model;

public class LaborTechnologyTopItemModel {
    /**
     * values : 图文
     * valuesId : ff808081566f00f30156747245300xxx
     */

    private String values;
    private String valuesId;

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getValuesId() {
        return valuesId;
    }

    public void setValuesId(String valuesId) {
        this.valuesId = valuesId;
    }
}
