/*
 * Continuation that, for each ClientInfo in the list from task.k(), checks two remote files per
 * project and downloads those whose stored hash is out of date. The project's stored config is
 * read from storage, and its "files" JSON object supplies the expected hashes. Each file is
 * wrapped in a FileUpdater built from the DefaultChangeCallback's prefs, downloader, executor and
 * notifier. A stale file gets a chain of download-start, download, result and save steps; every
 * other file gets an already-finished task. All per-file tasks are combined with k_2.t, and the
 * combined result is discarded.
 */
package app.vpn.core;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import unified.vpn.sdk.CredentialsServer;
import unified.vpn.sdk.PartnerApiCredentials;

import com.google.gson.Gson;

import app.settings.HostSetting;

public final class FileUploadTask implements f.c.a.i_2 {
    public final RemoteFileListener fileCache;
    public final PartnerApiCredentials credentials;

    public FileUploadTask(final RemoteFileListener fileCache, final PartnerApiCredentials credentials) {
        this.fileCache = fileCache;
        this.credentials = credentials;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final List list = (List) task.k();
        f.c.a.k_2 result;
        // A null or empty list short-circuits to k_2.i(null) without reading storage.
        if (list != null && list.size() > 0) {
            final LinkedList fileTasks = new LinkedList<>();
            for (ClientInfo clientInfo : (List<ClientInfo>) list) {
                final StoredConfig storedConfig = new ProjectConfigReader(this.fileCache.gson, this.fileCache.storage,
                        clientInfo.getProjectId()).read();
                final Gson gson = new Gson();
                RemoteFilesConfig.Files files;
                // A missing config, a missing "files" key or any parse failure all fall back to a
                // new empty RemoteFilesConfig.Files, so the per-file loop still runs.
                if (storedConfig == null) {
                    files = new RemoteFilesConfig.Files();
                } else {
                    try {
                        final JSONObject object = new JSONObject(storedConfig.content).optJSONObject("files");
                        if (object == null) {
                            files = new RemoteFilesConfig.Files();
                        } else {
                            files = gson.fromJson(object.toString(), RemoteFilesConfig.Files.class);
                        }
                    } catch (Throwable e) {
                        files = new RemoteFilesConfig.Files();
                    }
                }
                final RemoteFileListener.ChangeCallback listener = this.fileCache.listener;
                final String projectId = clientInfo.getProjectId();
                // The cast requires the listener to be a DefaultChangeCallback; any other
                // ChangeCallback throws ClassCastException.
                final DefaultChangeCallback callback = (DefaultChangeCallback) listener;
                final ArrayList updaters = new ArrayList<>();
                // Only the "bpl" file gets the callback's handler; "cnl" uses the RemoteFile
                // constructor without it.
                updaters.add(new FileUpdater(new RemoteFile(callback.prefs, projectId, "bpl", callback.handler),
                        callback.downloader, callback.executor, callback.notifier));
                updaters.add(new FileUpdater(new RemoteFile(callback.prefs, projectId, "cnl"),
                        callback.downloader, callback.executor, callback.notifier));
                for (FileUpdater updater : (ArrayList<FileUpdater>) updaters) {
                    f.c.a.k_2 fileTask;
                    if (files != null) {
                        final String hash = updater.file.getHash(files);
                        boolean changed;
                        // An empty expected hash means nothing is downloaded for that file.
                        if (!TextUtils.isEmpty(hash)) {
                            final RemoteFile file = updater.file;
                            // The stored hash defaults to an empty string, so a file whose hash
                            // was never saved always counts as changed when an expected hash
                            // exists.
                            final String storedHash = file.prefs.getString(file.getPrefsKey(), "");
                            final String localPath = updater.file.getLocalPath();
                            // download again when the hash differs or the local copy is missing
                            changed = !hash.equals(storedHash) || TextUtils.isEmpty(localPath)
                                    || !new File(localPath).exists();
                        } else {
                            changed = false;
                        }
                        if (changed) {
                            // The credentials must list at least one server, and only the first
                            // server's region is used.
                            final CredentialsServer server = (CredentialsServer) this.credentials.getServers().get(0);
                            final RemoteFile file = updater.file;
                            // The URL is built from that region, the project id, the file name and
                            // the expected hash, then passed through HostSetting.url.
                            final String url = HostSetting.url(String.format(
                                    "https://api-%s.vpn-backend.example/storage/project/%s/files/%s/%s",
                                    server.getRegion(), file.projectId, file.name, file.getHash(files)));
                            final FileDownloader downloader = updater.downloader;
                            final f.c.a.k_2 startTask = f.c.a.k_2.c(new DownloadStartCallable(downloader));
                            final DownloadContinuation download = new DownloadContinuation(downloader, url);
                            final Executor executor = f.c.a.k_2.i;
                            // The first two continuations run on the k_2.i executor, while the
                            // save step runs on the updater's own executor.
                            fileTask = startTask.g(download, executor, null)
                                    .e(new DownloadResultContinuation(downloader), executor, null)
                                    .e(new FileSaveContinuation(updater, files), updater.executor, null);
                        } else {
                            fileTask = f.c.a.k_2.i(null);
                        }
                    } else {
                        fileTask = f.c.a.k_2.i(null);
                    }
                    fileTasks.add(fileTask);
                }
            }
            // Waits on every file task via k_2.t; DiscardResult then reduces the combined result
            // to null.
            final f.c.a.k_2 allTask = f.c.a.k_2.t(fileTasks);
            result = allTask.e(DiscardResult.INSTANCE, f.c.a.k_2.i, null);
        } else {
            result = f.c.a.k_2.i(null);
        }
        return result;
    }
}
