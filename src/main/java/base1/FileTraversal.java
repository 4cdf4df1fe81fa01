/*
 * Carries a file name and a list of strings across an Android Parcel. writeToParcel writes the
 * name first and the list second, and createFromParcel reads them back in that same order into a
 * fresh instance. The two methods must stay in step, because a Parcel is read strictly by position
 * and any change to one order desynchronises the other.
 */
package base1;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class FileTraversal implements Parcelable {
	public String  filename;

	/**
	 * Starts as an empty ArrayList, so a newly constructed instance never has a null list;
	 * createFromParcel replaces it with the list read back.
	 */
	public List< String >filecontent =new ArrayList<String>();

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(filename);
		out.writeList(filecontent);

	}

	public static final Creator<FileTraversal> CREATOR = new Creator<FileTraversal>() {
		public FileTraversal createFromParcel(Parcel in) {
			FileTraversal mls = new FileTraversal();
            mls.filename = in.readString();
            // Passes this class's loader so readArrayList can resolve the element classes; the
            // String entries come back in their written order.
            mls.filecontent = in.readArrayList(FileTraversal.class.getClassLoader());
			return mls;
		}

		public FileTraversal[] newArray(int size) {
			return null;
		}
	};


	/**
	 * Returning 0 tells the Parcelable machinery that no file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}
}
