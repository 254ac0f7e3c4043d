/*
 * Two ring kinds with integer codes 1 and 2, indexed by code in a static SparseArray when the enum
 * loads.
 */
package com.android.ring.enums;

import android.util.SparseArray;

public enum EnumRingType {
	铃声(1),
	来电秀(2);
	private final int value;
	private static final SparseArray<EnumRingType> typeMap = new SparseArray<>();
	static {
		EnumRingType[] allTypes = EnumRingType.values();
		for (EnumRingType type : allTypes) {
			typeMap.put(type.getValue(), type);
		}
	}

	EnumRingType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		// The string form is the code, so 来电秀 prints "2".
		return String.valueOf(this.value);
	}
}
