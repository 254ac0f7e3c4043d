/*
 * Groups one section's content: id, name, type and four lists of recommended videos, column
 * categories, avatar column categories and compilations. Every list is null until its setter runs,
 * and no getter substitutes an empty list, so callers must check for null.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

public class FoundHomeInfo {

    /**
     * id : 1
     * name : 热创作恶搞
     * recVideoList : []
     * columnsList : []
     * compilationList : []
     */
    private int id;
    private String name;
    private List<Video> recVideoList;
    private List<Category> columnsList;
    private List<CompilationInfo> compilationList;
    /**
     * Shares the Category element type with columnsList but is held and set separately.
     */
    private List<Category> avatarColumnsList;
    /**
     * Not among the sample keys above; defaults to 0.
     */
    private int type;

    public List<Category> getAvatarColumnsList() {
        return avatarColumnsList;
    }

    public List<Category> getColumnsList() {
        return columnsList;
    }

    public List<CompilationInfo> getCompilationList() {
        return compilationList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Video> getRecVideoList() {
        return recVideoList;
    }

    public int getType() {
        return type;
    }

    public void setAvatarColumnsList(List<Category> avatarColumnsList) {
        this.avatarColumnsList = avatarColumnsList;
    }

    public void setColumnsList(List<Category> columnsList) {
        this.columnsList = columnsList;
    }

    public void setCompilationList(List<CompilationInfo> compilationList) {
        this.compilationList = compilationList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecVideoList(List<Video> recVideoList) {
        this.recVideoList = recVideoList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
