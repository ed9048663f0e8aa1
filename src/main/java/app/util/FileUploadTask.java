package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.tracking.UploadNotification;
import w.m.a.n0.h.c0_2;
import w.m.a.n0.h.t0;

/**
 * Uploads one file in the background, updating a notification, and reports the result to an
 * AddDiaryActivity callback.
 */
public class FileUploadTask extends AsyncTask<String, Void, w.m.a.n0.h.l> implements w.m.a.m0.e
{
	public final w.m.a.n0.b uploadService;
	public final UploadCallback callback;
	public Exception exception;
	public UploadNotification uploadRequest;
	public long fileLength = 0;
	public long uploadedBytes = 0;

	/**
	 * The notification gets a fresh random id for each task.
	 */
	public FileUploadTask(final Context context, w.m.a.n0.b uploadService, final UploadCallback callback, String serverUrl, Intent dat)
	{
		this.uploadService = uploadService;
		this.callback = callback;
		this.uploadRequest = new UploadNotification(context, serverUrl, dat, AppUtils.generateRandomId());
	}

	@Override
	public w.m.a.n0.h.l doInBackground(final String... params)
	{
		// params[0] is the local file path and params[1] the destination folder; a null or empty
		// path skips the upload and returns null.
		final String filePath = params[0];
		File file = null;
		if ((filePath != null) && (!filePath.equalsIgnoreCase("")))
		{
			file = new File(filePath);
		}
		w.m.a.n0.h.l result = null;
		if (file != null)
		{
			String destinationPath = params[1];
			try
			{
				// Kept for progress reporting; a failure is only logged and leaves the length at
				// 0.
				fileLength = file.length();
			}
			catch (Exception e)
			{
				Logger.logError(e.getLocalizedMessage());
			}
			String filename = file.getName();
			// try-with-resources closes the stream even when the upload throws.
			try (final InputStream fileStream = new FileInputStream(file))
			{
				w.m.a.n0.h.d files = uploadService.a;
				// The remote path is the destination folder plus the local file name, for example
				// "docs" and "a.jpg" give "docs/a.jpg".
				w.m.a.n0.h.a commitInfoBuilder = new w.m.a.n0.h.a(destinationPath + "/" + filename);
				c0_2 uploadBuilder = new c0_2(files, commitInfoBuilder);
				// uploads overwrite an existing file at the same path
				t0 writeMode = t0.d;
				uploadBuilder.b_3.b = writeMode == null ? t0.c : writeMode;
				result = (w.m.a.n0.h.l) uploadBuilder.a(fileStream, this);

			}
			catch (w.m.a.p_2 | IOException e)
			{
				// Stored for onPostExecute, which runs on the main thread and reports it there.
				exception = e;
			}
		}
		return result;
	}

	@Override
	public void onPostExecute(w.m.a.n0.h.l result)
	{
		// The callback must be an AddDiaryActivity.DiaryUploadCallback, or these casts throw.
		super.onPostExecute(result);
		if (exception != null)
		{
			((AddDiaryActivity.DiaryUploadCallback) callback).onUploadError(exception);
		}
		else
		{
			// A null result with no exception, as from an empty path, is reported as an error with
			// a null cause.
			if (result != null)
			{
				AddDiaryActivity.startSharedLinkTask(((AddDiaryActivity.DiaryUploadCallback) callback).addDiaryActivity, result);
				Logger.logDebug("Upload done" + result.c);
			}
			else
			{
				((AddDiaryActivity.DiaryUploadCallback) callback).onUploadError(null);
			}
		}
	}

	/**
	 * Marker type; the real callback methods live on the cast target.
	 */
	public interface UploadCallback
	{
	}
}
