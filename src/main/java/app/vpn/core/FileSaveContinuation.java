/*
 * Runs after a download task. It either rethrows that task's failure or records the file's hash
 * and path in the remote file's prefs.
 */
package app.vpn.core;

import java.io.File;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Keeps the downloaded file and its hash as the project's current one.
 */
public final class FileSaveContinuation implements i_2 {
    public final FileUpdater updater;
    public final RemoteFilesConfig.Files files;

    public FileSaveContinuation(FileUpdater updater, RemoteFilesConfig.Files files) {
        this.updater = updater;
        this.files = files;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // When task.n() is true, task.j() is thrown and nothing is stored.
        if (task.n()) {
            throw task.j();
        }
        RemoteFile file = updater.file;
        // Both values go into one edit that is applied once. The path key joins project id and
        // name, so project "p1" and file "cfg" give "remote:file:path:p1:cfg".
        file.prefs.edit().putString(file.getPrefsKey(), file.getHash(files))
                .putString("remote:file:path:" + file.projectId + ":" + file.name, ((File) task.k()).getAbsolutePath()).apply();
        return null;
    }
}
