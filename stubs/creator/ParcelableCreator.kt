// Stands in for creator.ParcelableCreator, an invented name of a Parcelable.Creator that R8 merged
// from several libraries (ParcelableCreator(kind)); kind 26 is ExoPlayer's VorbisComment.CREATOR
// (com.google.android.exoplayer2.metadata.vorbis), reading the first commit's copy of that class.
package creator

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableItem

class ParcelableCreator(private val kind: Int) : Parcelable.Creator<ParcelableItem> {
    override fun createFromParcel(source: Parcel): ParcelableItem = ParcelableItem(source)

    override fun newArray(size: Int): Array<ParcelableItem?> = arrayOfNulls(size)
}
