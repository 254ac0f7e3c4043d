/*
 * Requires an int id, a name and a second int id from implementers.
 */
package com.android.xiu.widget.model.entity;

public interface ItabData {
    int getId();
    String getName();
    int getOtherId();
}
