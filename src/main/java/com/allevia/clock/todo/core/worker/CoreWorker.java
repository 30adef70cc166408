/*
 * A WorkManager job whose only work is to call CoreService.startCoreService, after which doWork
 * returns success.
 */
package com.allevia.clock.todo.core.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;


import com.allevia.clock.todo.core.service.CoreService;

public class CoreWorker extends Worker {

	public CoreWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		CoreService.startCoreService();
		return Result.success();
	}

}
