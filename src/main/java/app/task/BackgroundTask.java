/*
 * Wraps AsyncTask so a subclass only supplies doInBackground. Each execute call builds a new
 * AsyncTask on the shared thread pool, so calls can overlap. The optional callback gets onStart
 * before the work begins and onResult with its return value afterwards. onCancel is used only when
 * starting the task throws.
 */
package app.task;

import android.os.AsyncTask;

public abstract class BackgroundTask<P, R> {

    public interface TaskCallback<R2> {
        void onStart();

        void onResult(R2 result);

        void onCancel();
    }

    /**
     * May be null; every notification checks it first.
     */
    public TaskCallback<R> callback;

    //参数 | 进度 | 结果
    public void execute(final P... params) {
        try {
            // Parallel thread pool rather than the default serial executor, so several tasks run
            // at once.
            new AsyncTask<P, Integer, R>() {

                @Override
                public R doInBackground(P... args) {//long time cost in background
                    return BackgroundTask.this.doInBackground(args);
                }

                @Override
                public void onPreExecute() {//pre inform
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onPostExecute(R r) {//update result
                    if (callback != null) {
                        callback.onResult(r);
                    }
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (Exception e) {
            // Reached only if starting the task throws, for example when the pool rejects it;
            // exceptions thrown inside doInBackground are not caught here.
            notifyFailure();
        }
    }

    public abstract R doInBackground(P... params);

    public void notifyFailure() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
