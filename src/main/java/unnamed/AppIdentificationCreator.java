/*
 * Rebuilds an AppIdentification from a Parcel by reading two strings and passing them to the
 * static methods a and b, in that order; newArray returns a typed AppIdentification array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.mobile.android.pboctransaction.AppIdentification;

public final class AppIdentificationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AppIdentification appidentification = new AppIdentification((byte) 0);
        // Parcel reads are sequential, so these two reads must match the order in which the
        // strings were written, or the two values swap.
        AppIdentification.a(appidentification, parcel.readString());
        AppIdentification.b(appidentification, parcel.readString());
        return appidentification;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppIdentification[i];
    }
}
