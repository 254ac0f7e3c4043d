/*
 * Room query result that pairs one embedded MyWidgetInfo row with every MyWidgetImage row sharing
 * its widgetId. The image getter hands the images back ordered by their sort value.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyWidgetBean {
    @Embedded
    private MyWidgetInfo widgetInfo;

    /**
     * Room fills this list with a separate query that matches MyWidgetImage.widgetId against the
     * embedded info's widgetId.
     */
    @Relation(parentColumn = "widgetId", entityColumn = "widgetId")
    private List<MyWidgetImage> widgetImageList;

    public MyWidgetBean(MyWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    /**
     * Sorts the stored list in place on every call, ascending by sort, so the field and every
     * caller see the same reordered list. For example, sort values 3, 1, 2 come back as 1, 2, 3.
     * Equal values keep their earlier order because Collections.sort is stable, and a null list is
     * returned as null.
     */
    public List<MyWidgetImage> getWidgetImageList() {
        if (widgetImageList != null) {
            Collections.sort(widgetImageList, new Comparator<MyWidgetImage>() {
                @Override
                public int compare(MyWidgetImage o1, MyWidgetImage o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }
        return widgetImageList;
    }

    public MyWidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    public void setWidgetImageList(List<MyWidgetImage> widgetImageList) {
        this.widgetImageList = widgetImageList;
    }

    public void setWidgetInfo(MyWidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }
}
