/*
 * One fault symptom offered for selection, with a mutable selected flag that a list screen flips
 * through setSelected.
 */
package com.calrelia.a30809.goodu.bean.message;

/**
 * 故障选项
 */
public class DeviceFaultBean {
    private String symptom;//故障现象
    private boolean selected;//界面上是否选中, 不来自服务器

    public String getSymptom() {
        return symptom;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
