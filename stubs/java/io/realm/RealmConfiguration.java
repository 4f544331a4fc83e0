// Stand-in for Realm (io.realm 0.87, not served): names the store a Realm opens.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Where a Realm lives: a file name in the app's files folder. Configurations with the same path
 * open the same store.
 */
public class RealmConfiguration {

    private final String mPath;

    private RealmConfiguration(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).mPath.equals(mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }

    /**
     * Builds a configuration in the context's files folder.
     */
    public static class Builder {

        private final File mFolder;
        private String mName = "default.realm";

        public Builder(Context context) {
            mFolder = context.getFilesDir();
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(mFolder, mName).getAbsolutePath());
        }
    }
}
