/*
 * Parcelable container for a video module's top-level content: a list of folders and a list of
 * videos. writeToParcel writes the folders and then the videos, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order into fresh lists.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoRootModel implements Parcelable
{
    private List<ModelVideoFolder> folders;
    private List<ModelVideo> videos;


    public VideoRootModel()
    {
        folders = new ArrayList<>();
        videos = new ArrayList<>();
    }

    /**
     * Stores the given list references as they are, without copying.
     */
    public VideoRootModel(List<ModelVideoFolder> folders, List<ModelVideo> videos)
    {
        this.folders = folders;
        this.videos = videos;
    }

    public VideoRootModel(Parcel in)
    {

        folders = new ArrayList<>();
        videos = new ArrayList<>();

        // The order must match writeToParcel, folders first and then videos; swapping either side
        // would read one list's data as the other's.
        in.readList(folders, ModelVideoFolder.class.getClassLoader());
        in.readList(videos, ModelVideo.class.getClassLoader());

    }

    public List<ModelVideoFolder> getFolders()
    {
        return folders;
    }

    public void setFolders(List<ModelVideoFolder> folders)
    {
        this.folders = folders;
    }

    public List<ModelVideo> getVideos()
    {
        return videos;
    }

    public void setVideos(List<ModelVideo> videos)
    {
        this.videos = videos;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList(folders);
        dest.writeList(videos);
    }

    /**
     * Android calls this to rebuild the object when it is read back from a Parcel, for example
     * through Bundle.getParcelable.
     */
    public static final Parcelable.Creator<VideoRootModel> CREATOR
            = new Parcelable.Creator<VideoRootModel>()
    {

        @Override
        public VideoRootModel createFromParcel(final Parcel in)
        {
            return new VideoRootModel(in);
        }

        @Override
        public VideoRootModel[] newArray(int size)
        {
            return new VideoRootModel[size];
        }

    };
}
