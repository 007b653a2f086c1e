/*
 * Holds a device's model, id and serial as public strings and flattens them into an Android Parcel
 * so the object can be passed between components.
 */
package com.dalbelia.lisence;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceFP implements Parcelable {
	public static final Parcelable.Creator CREATOR = new DeviceFPCreator();
	public String deviceModel;
	public String deviceId;
	public String deviceSerial;

	public DeviceFP() {
	}

	DeviceFP(Parcel parcel) {
		deviceId = parcel.readString();
		deviceModel = parcel.readString();
		deviceSerial = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Write order must match the reads in the Parcel constructor.
		parcel.writeString(deviceId);
		parcel.writeString(deviceModel);
		parcel.writeString(deviceSerial);
	}

}
