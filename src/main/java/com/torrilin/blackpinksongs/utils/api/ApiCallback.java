/*
 * Declares four callbacks for a request: response data, an integer result check, completion and
 * errors.
 */
package com.torrilin.blackpinksongs.utils.api;

import com.torrilin.blackpinksongs.data.data.api.DAPIBase;

public interface ApiCallback {
	public void onResponse(DAPIBase data);

	public boolean onResult(int result);

	public void onComplete();

	public void onError(Throwable e);
}
