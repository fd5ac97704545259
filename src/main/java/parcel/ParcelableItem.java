/*
 * VorbisComment subclass that can be built from two strings or read back from a Parcel. Its
 * Parcelable creator is supplied by ParcelableCreator.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creator.ParcelableCreator;

import com.google.android.exoplayer2.metadata.flac.VorbisComment;

public final class ParcelableItem extends VorbisComment {

    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableCreator(26);

    public ParcelableItem(Parcel parcel) {
        super(parcel);
    }

    public ParcelableItem(String itemId, String itemType) {
        super(itemId, itemType);
    }
}
