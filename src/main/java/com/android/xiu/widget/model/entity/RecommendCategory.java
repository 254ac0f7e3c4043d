package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * A recommended category; the app reads none of its fields.
 */
public class RecommendCategory implements Serializable {
}
