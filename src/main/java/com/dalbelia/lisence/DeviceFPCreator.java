/*
 * Rebuilds DeviceFP objects from a Parcel and allocates DeviceFP arrays for Android's Parcelable
 * machinery; each interface method forwards to a public helper that does the work.
 */
package com.dalbelia.lisence;

import android.os.Parcel;
import android.os.Parcelable;

class DeviceFPCreator implements Parcelable.Creator<DeviceFP> {
 
	@Override
	public DeviceFP createFromParcel(Parcel parcel) {
		return createDeviceFP(parcel);
	}

	@Override
	public DeviceFP[] newArray(int size) {
		return newDeviceFPArray(size);
	}

	public DeviceFP createDeviceFP(Parcel parcel) {
		return new DeviceFP(parcel);
	}

	public DeviceFP[] newDeviceFPArray(int size) {
		return new DeviceFP[size];
	}

}
