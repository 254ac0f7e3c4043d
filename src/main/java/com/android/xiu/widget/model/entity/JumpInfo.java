/*
 * Holds three int values, ability_id, ability_type and columns_id, named as in the sample keys
 * above; each defaults to 0 and has a plain getter and setter.
 */
package com.android.xiu.widget.model.entity;

public class JumpInfo {


    /**
     * ability_id : 3
     * ability_type : 4
     * columns_id : 21
     */

    private int ability_id;
    private int ability_type;
    private int columns_id;

    public int getAbility_id() {
        return ability_id;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }
}
