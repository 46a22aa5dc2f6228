// Stands in for Tiny (com.zxy.tiny.callback.FileBatchCallback): receives the compressed files.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
