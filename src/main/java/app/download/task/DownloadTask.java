/*
 * Abstract base for one download job: the constructor turns the job's name into a folder under the
 * configured download directory, creates it and stores its absolute path in the job info.
 * Subclasses implement execute, with a thread pool and listener set on the fields, while
 * handleError stops the whole pool on a failure and reports it.
 */
package app.download.task;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.download.TaskCallbackHandler;
import app.download.listener.DownloadListener;
import app.download.model.DownloadInfo;
import app.util.DownloadUtils;

/**
 * 下载任务，抽象类
 */
public abstract class DownloadTask {

	public final DownloadInfo task;
	public final String url;
	/**
	 * Volatile so a cancel set on one thread is seen by worker threads without locking.
	 */
	public volatile boolean cancelled = false;
	public ThreadPoolExecutor executor;
	public DownloadListener listener;

	public Map<String, String> headers;
	public File dir;
	public String dirName;

	/**
	 * Guards the shutdown check in handleError so only the first failing thread shuts the pool and
	 * reports.
	 */
	public final Object lock = new Object();
	public long bytesDone = 0;// 已下载的字节流
	public long bytesTotal = 0;// 目标字节流
	public long lastUpdate = 0;
	public float progress = 0;// 当前进度
	public float speed = 0;// 下载速度

	public abstract void execute();

	public DownloadTask(DownloadInfo task, Map<String, String> headers) {
		this.task = task;
		this.headers = headers;
		this.url = task.url;
		// 创建下载任务的文件夹
		this.dirName = DownloadUtils.toDirName(task.name);

		this.dir = new File(DownloadUtils.settings.downloadDir, dirName);
		if (!dir.exists()) {
			// mkdir creates only the last folder, so the download directory must already exist.
			dir.mkdir();
		}
		this.task.savePath = this.dir.getAbsolutePath();
	}

	/** 处理异常 */
	public void handleError(Exception exception) {
		// Once the pool is shut down, later errors return here and report nothing.
		synchronized (lock) {
			if (executor != null && executor.isShutdown()) {
				return;
			}
			// 所有线程中的一条线程出现异常，将终结全部线程
			executor.shutdownNow();
		}
		// Listener must be a TaskCallbackHandler, otherwise this cast throws.
		TaskCallbackHandler handler = (TaskCallbackHandler) listener;
		// A job already stopped gets no error report, though its pool was still shut down.
		if (handler.info.isStopped()) {
			return;
		}
		int current = DownloadUtils.errorCodeOf(exception);
		DownloadInfo info = handler.info;
		info.errorCode = current;
		info.status = 6;
		// 下载回调主线程……
		handler.service.uiHandler.obtainMessage(7, info).sendToTarget();
		handler.service.uiHandler.removeMessages(4);
	}

	/** 调整线程池大小 */
	public void setPoolSize(int coreSize, int maxSize) {
		if (executor == null) {
			return;
		}
		// A shut-down pool is left untouched.
		if (!executor.isShutdown()) {
			executor.setCorePoolSize(coreSize);
			executor.setMaximumPoolSize(maxSize);
		}
	}
}
