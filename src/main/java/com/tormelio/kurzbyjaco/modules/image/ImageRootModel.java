/*
 * Holds an image module's folders and loose images and carries them through a Parcel.
 * writeToParcel writes the folders and then the images, and the Parcel constructor reads them back
 * into fresh lists in that same order, so the two must stay in step. The no-argument constructor
 * starts both lists empty.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ImageRootModel implements Parcelable {

	private List<ModelImageFolder> folders;
	private List<ModelImage> images;

	public ImageRootModel() {
		folders = new ArrayList<>();
		images = new ArrayList<>();
	}

	public ImageRootModel(List<ModelImageFolder> folders, List<ModelImage> images) {
		this.folders = folders;
		this.images = images;
	}

	public List<ModelImageFolder> getFolders() {
		return folders;
	}

	/**
	 * Skips folders that have no images; both the folders list and each folder's image list must
	 * be non-null here.
	 */
	public List<ModelImageFolder> getFilledFolders() {
		ArrayList<ModelImageFolder> notEmpty = new ArrayList<>();
		for (ModelImageFolder thisFolder : folders)
			if (thisFolder.getImages().size() > 0)
				notEmpty.add(thisFolder);
		return notEmpty;
	}

	public void setFolders(List<ModelImageFolder> folders) {
		this.folders = folders;
	}

	public List<ModelImage> getImages() {
		return images;
	}

	public void setImages(List<ModelImage> images) {
		this.images = images;
	}

	public static final Creator<ImageRootModel> CREATOR = new Creator<ImageRootModel>() {
		public ImageRootModel createFromParcel(Parcel in) {
			return new ImageRootModel(in);
		}

		public ImageRootModel[] newArray(int size) {
			return new ImageRootModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(folders);
		dest.writeList(images);
	}

	public ImageRootModel(Parcel in) {
		folders = new ArrayList<>();
		in.readList(folders, ModelImageFolder.class.getClassLoader());
		images = new ArrayList<>();
		in.readList(images, ModelImage.class.getClassLoader());
	}
}
