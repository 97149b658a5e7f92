// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

import android.content.Context;

public class ManagerRetriever {
    public interface ManagerFactory {
        RequestManagerBase createRequest(InitConfig glide, LoaderLifecycle lifecycle, ManagerTreeNode treeNode, Context context);
    }
}
