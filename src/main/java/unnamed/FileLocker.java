/*
 * Guards a named file with an exclusive OS file lock so that only one holder at a time proceeds.
 * The constructor creates and opens the file, tryAcquire takes the lock without blocking, and
 * unlockAndDelete releases it, closes the streams and removes the file. A failure while opening
 * leaves the channel null, which makes each later tryAcquire return false.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 文件锁管理器
 */
public final class FileLocker {

    /**
     * 持有锁的文件句柄
     */
    private File lockFile;

    /**
     * 文件输出流（用于获取 channel）
     */
    private FileOutputStream outputStream;

    /**
     * 文件通道
     */
    private FileChannel channel;

    /**
     * 当前持有的文件锁
     */
    private FileLock lock;

    /**
     * 创建文件锁
     * @param context   上下文
     * @param dirPath   锁文件所在目录
     * @param fileName  锁文件名
     */
    public FileLocker(final Context context, final String dirPath, final String fileName) {
        this.context = context;
        try {
            lockFile = new File(dirPath, fileName);
            if (!lockFile.exists()) {
                FileUtils3.ensureParentDirectory(lockFile);
                lockFile.createNewFile();
            }
            // Passing false truncates instead of appending; the stream stays open because closing
            // it would close the channel and drop any lock.
            outputStream = new FileOutputStream(lockFile, false);
            channel = outputStream.getChannel();
        } catch (final Throwable t) {
        }
    }

    /**
     * 上下文引用
     */
    private final Context context;

    /**
     * 尝试获取文件锁（非阻塞）
     * @return true 表示当前已持有锁
     */
    public final synchronized boolean tryAcquire() {
        if (lockFile == null) {
            return false;
        }
        // Repeat calls on the same instance succeed while the held lock is still valid, so
        // acquisition is re-entrant per instance.
        if (lock != null && lock.isValid()) {
            return true;
        }
        if (channel == null) {
            return false;
        }

        try {
            // tryLock returns null when another process holds the lock; if this JVM already holds
            // an overlapping lock it throws, and the catch turns that into false.
            lock = channel.tryLock();
            if (lock != null) {
                return true;
            }
        } catch (final Throwable t) {
        }

        return false;
    }

    /**
     * 关闭文件和 channel
     */
    public final void closeStreams() {
        if (channel != null) {
            IoUtils2.closeQuietly(channel);
            channel = null;
        }
        if (outputStream != null) {
            IoUtils2.closeQuietly(outputStream);
            outputStream = null;
        }
    }

    /**
     * 释放文件锁
     */
    private final void releaseLock() {
        if (lock != null) {
            try {
                lock.release();
                // The reference is cleared only after a successful release.
                lock = null;
            } catch (final Throwable t) {
            }
        }
    }

    /**
     * 释放锁并删除锁文件
     */
    public final synchronized void unlockAndDelete() {
        // The lock is released before the channel closes; clearing lockFile afterwards makes
        // tryAcquire return false for the rest of this instance's life.
        releaseLock();
        closeStreams();
        if (lockFile != null && lockFile.exists()) {
            lockFile.delete();
        }
        lockFile = null;
    }

}
