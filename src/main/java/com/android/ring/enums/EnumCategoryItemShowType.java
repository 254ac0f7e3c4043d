/*
 * Display styles for category items, each holding an integer code; all constants are indexed by
 * code in a static SparseArray at class load.
 */
package com.android.ring.enums;

import android.util.SparseArray;

public enum EnumCategoryItemShowType {
	大图(1),
	小图(2),
	文字(3);
	private final int value;
	private static final SparseArray<EnumCategoryItemShowType> typeMap = new SparseArray<>();
	static {
		EnumCategoryItemShowType[] allTypes = EnumCategoryItemShowType.values();
		for (EnumCategoryItemShowType type : allTypes) {
			typeMap.put(type.getValue(), type);
		}
	}

	EnumCategoryItemShowType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Returns the code, so 小图 prints as "2".
		return String.valueOf(this.value);
	}
}
