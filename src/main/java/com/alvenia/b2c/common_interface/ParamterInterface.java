/*
 * Contract for a selectable spec option: its name, its id and the id of its parent property.
 */
package com.alvenia.b2c.common_interface;

/**
 * 选择的规格参数一定要事先它
 */
public interface ParamterInterface {
    String getPropertyName();

    int getPropertyId();

    int getParentPropertyId(); //所属属性


}
