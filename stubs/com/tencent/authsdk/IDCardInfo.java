// Stand-in for the face SDK's identity result: name and ID number.
package com.tencent.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCardInfo implements Parcelable {
	private final String name;
	private final String idcard;

	public IDCardInfo(String name, String idcard) {
		this.name = name;
		this.idcard = idcard;
	}

	public String getName() {
		return name;
	}

	public String getIDcard() {
		return idcard;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(idcard);
	}

	public static final Parcelable.Creator<IDCardInfo> CREATOR = new Parcelable.Creator<IDCardInfo>() {
		@Override
		public IDCardInfo createFromParcel(Parcel in) {
			return new IDCardInfo(in.readString(), in.readString());
		}

		@Override
		public IDCardInfo[] newArray(int size) {
			return new IDCardInfo[size];
		}
	};
}
