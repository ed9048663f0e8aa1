/*
 * Uploads one local file to Dropbox on a background thread and reports the outcome on the UI
 * thread to AddDiaryActivity. On success it starts that activity's shared-link task with the
 * returned metadata. On failure it passes the caught exception to onUploadError, or null when
 * nothing was uploaded. params[0] is the local path and params[1] the destination folder, to which
 * the file name is appended. The task is also its own progress listener.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.dropbox.core.DbxException;
import com.dropbox.core.util.IOUtil;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.UploadBuilder;
import com.dropbox.core.v2.files.WriteMode;
import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.tracking.UploadNotification;

public class FileUploadTask extends AsyncTask<String, Void, FileMetadata> implements IOUtil.ProgressListener
{
	public final DbxClientV2 uploadService;
	public final UploadCallback callback;
	public Exception exception;
	public UploadNotification uploadRequest;
	public long fileLength = 0;
	public long uploadedBytes = 0;

	public FileUploadTask(final Context context, DbxClientV2 uploadService, final UploadCallback callback, String serverUrl, Intent dat)
	{
		this.uploadService = uploadService;
		this.callback = callback;
		this.uploadRequest = new UploadNotification(context, serverUrl, dat, AppUtils.generateRandomId());
	}

	@Override
	public FileMetadata doInBackground(final String... params)
	{
		final String filePath = params[0];
		File file = null;
		// A null or empty path skips the upload, so result stays null and onPostExecute reports an
		// error with a null exception.
		if ((filePath != null) && (!filePath.equalsIgnoreCase("")))
		{
			file = new File(filePath);
		}
		FileMetadata result = null;
		if (file != null)
		{
			String destinationPath = params[1];
			try
			{
				fileLength = file.length();
			}
			catch (Exception e)
			{
				Logger.logError(e.getLocalizedMessage());
			}
			String filename = file.getName();
			try (final InputStream fileStream = new FileInputStream(file))
			{
				DbxUserFilesRequests files = uploadService.files();
				// The folder and name are joined with "/": folder /diary and file a.jpg give
				// /diary/a.jpg.
				UploadBuilder uploadBuilder = files.uploadBuilder(destinationPath + "/" + filename);
				// uploads overwrite an existing file at the same path
				WriteMode writeMode = WriteMode.OVERWRITE;
				uploadBuilder.withMode(writeMode);
				// uploadAndFinish streams the whole file and calls onProgress on this task as
				// bytes go out. The try-with-resources block closes the stream whether the upload
				// succeeds or fails.
				result = uploadBuilder.uploadAndFinish(fileStream, this);

			}
			catch (DbxException | IOException e)
			{
				exception = e;
			}
		}
		return result;
	}

	@Override
	public void onPostExecute(FileMetadata result)
	{
		super.onPostExecute(result);
		// The callback is cast to AddDiaryActivity.DiaryUploadCallback on every path, so any other
		// UploadCallback implementation throws ClassCastException here.
		if (exception != null)
		{
			((AddDiaryActivity.DiaryUploadCallback) callback).onUploadError(exception);
		}
		else
		{
			if (result != null)
			{
				AddDiaryActivity.startSharedLinkTask(((AddDiaryActivity.DiaryUploadCallback) callback).addDiaryActivity, result);
				Logger.logDebug("Upload done" + result.getPathDisplay());
			}
			else
			{
				((AddDiaryActivity.DiaryUploadCallback) callback).onUploadError(null);
			}
		}
	}

	/**
	 * Called by the uploader with the bytes sent so far.
	 */
	@Override
	public void onProgress(long bytesWritten)
	{
		// Stores only the latest count; set against fileLength it gives the fraction done, so 512
		// of 2048 bytes is 25%.
		uploadedBytes = bytesWritten;
	}

	public interface UploadCallback
	{
	}
}
