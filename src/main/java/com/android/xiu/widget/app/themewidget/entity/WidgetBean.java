/*
 * Room query result pairing one embedded WidgetInfo with the WidgetImage rows that share its
 * widgetId. convertFrom rebuilds a MyWidgetBean in this shape under a new widget id, and the image
 * getter returns the images ordered by sort. Room uses the empty constructor because the
 * one-argument constructor is marked @Ignore.
 */
package com.android.xiu.widget.app.themewidget.entity;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetBean {
    @Embedded
    private WidgetInfo widgetInfo;

    @Relation(parentColumn = "widgetId", entityColumn = "widgetId")
    private List<WidgetImage> widgetImageList;

    /**
     * Builds a new WidgetInfo whose widgetId is the given id, and copies each source image into a
     * WidgetImage under that same id. Both the info and the images get a fresh createTime. The
     * bean and its widget info must be non-null. For example, a source with images of sort 2 and
     * 0, converted with id 9, gives images of sort 0 then 2, both with widgetId 9.
     */
    public static WidgetBean convertFrom(MyWidgetBean bean, int id) {
        WidgetInfo widgetInfo = new WidgetInfo();
        widgetInfo.setWidgetId(id);
        widgetInfo.setTopPadding(bean.getWidgetInfo().getTopPadding());
        widgetInfo.setBottomPadding(bean.getWidgetInfo().getBottomPadding());
        widgetInfo.setLeftPadding(bean.getWidgetInfo().getLeftPadding());
        widgetInfo.setRightPadding(bean.getWidgetInfo().getRightPadding());
        widgetInfo.setWidgetTransparency(bean.getWidgetInfo().getWidgetTransparency());
        widgetInfo.setAutoPlayInterval(bean.getWidgetInfo().getAutoPlayInterval());
        widgetInfo.setTitle(bean.getWidgetInfo().getTitle());
        widgetInfo.setSubTitle(bean.getWidgetInfo().getSubTitle());
        widgetInfo.setThirdTitle(bean.getWidgetInfo().getThirdTitle());
        widgetInfo.setWidgetType(bean.getWidgetInfo().getWidgetType());
        widgetInfo.setSubWidgetType(bean.getWidgetInfo().getSubWidgetType());
        // Resets the creation time to now instead of copying the source's createTime, so the copy
        // carries its own creation time.
        widgetInfo.setCreateTime(System.currentTimeMillis());

        // Always non-null: a source with a null or empty image list produces an empty list.
        List<WidgetImage> images = new ArrayList<>();
        // Each getWidgetImageList call sorts the source list in place, so images are visited and
        // added in ascending sort order.
        if (bean.getWidgetImageList() != null && bean.getWidgetImageList().size() > 0) {
            for (MyWidgetImage image : bean.getWidgetImageList()) {
                WidgetImage widgetImage = new WidgetImage();
                // imageId is copied from the source as is, while widgetId takes the new id rather
                // than the source's.
                widgetImage.setImageId(image.getImageId());
                widgetImage.setWidgetId(id);
                widgetImage.setImageUrl(image.getImageUrl());
                widgetImage.setSort(image.getSort());
                widgetImage.setCreateTime(System.currentTimeMillis());
                images.add(widgetImage);
            }
        }

        WidgetBean widgetBean = new WidgetBean();
        widgetBean.setWidgetInfo(widgetInfo);
        widgetBean.setWidgetImageList(images);
        return widgetBean;
    }

    public WidgetBean() {

    }

    /**
     * Sorts the stored list in place on every call, ascending by sort. A null list is returned as
     * null, and equal sort values keep their earlier order.
     */
    public List<WidgetImage> getWidgetImageList() {
        if (widgetImageList != null) {
            Collections.sort(widgetImageList, new Comparator<WidgetImage>() {
                @Override
                public int compare(WidgetImage o1, WidgetImage o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }
        return widgetImageList;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    public void setWidgetImageList(List<WidgetImage> widgetImageList) {
        this.widgetImageList = widgetImageList;
    }

    public void setWidgetInfo(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    @Ignore
    public WidgetBean(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }
}
