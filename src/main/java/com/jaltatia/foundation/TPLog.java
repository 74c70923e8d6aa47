/*
 * Sends log lines at five levels to Android logcat. When file logging is switched on, each entry
 * is also queued to a background HandlerThread, which appends formatted lines to a file on
 * external storage. Settings live in static fields: init sets the folder and the master switch,
 * and enableWriteLogFile toggles file output. An entry goes from write through ensureHandler to
 * LogWriterHandler, which calls LogWriterThread.write; that method opens the file if needed and
 * formats the line. The handler and thread are created on the first file write, so nothing runs in
 * the background until then.
 */
package com.jaltatia.foundation;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Title: TPLog
 * @Package com.jaltatia.foundation
 * @Description: Log类 进行Log输出和文件记录存储
 */
public class TPLog {
	/*
	 * 设置输出控制符
	 */
	public static final boolean LOGGING_V_ENABLED = true;
	public static final boolean LOGGING_D_ENABLED = true;
	public static final boolean LOGGING_I_ENABLED = true;
	public static final boolean LOGGING_W_ENABLED = true;
	public static final boolean LOGGING_E_ENABLED = true;

	/**
	 * Master switch checked by every level method; when false, nothing reaches either logcat or
	 * the file.
	 */
	private static boolean LOGGING_ENABLED = true;

	/*
	 * 等级常数
	 */
	private static final char LEVEL_V = 'V';
	private static final char LEVEL_D = 'D';
	private static final char LEVEL_I = 'I';
	private static final char LEVEL_W = 'W';
	private static final char LEVEL_E = 'E';

	/*
	 * Handler单例
	 */
	private static volatile LogWriterHandler sLogWriterHandler;

	/**
	 * 设置log文件路径和控制符
	 * 
	 * @param filePath log文件路径
	 * @param logEnabled log输出控制符
	 */
	public static void init(String filePath, boolean logEnabled) {
		// The folder path is read only when a writer is first opened, so changing it later does
		// not move a file that is already open.
		LogWriterThread.LOGGING_WRITE_FILE_FOLDER_PATH = filePath;
		LOGGING_ENABLED = logEnabled;
	}

	/**
	 * 设置log文件控制符
	 * 
	 * @param enable log文件控制符
	 */
	public static void enableWriteLogFile(boolean enable) {
		// Read on every write; turning it off stops new entries from being queued but leaves any
		// open file and the writer thread as they are.
		LogWriterThread.LOGGING_WRITE_FILE_ENABLED = enable;
	}
	
	/**
	 * 销毁handler，关闭文件
	 */
	private static void destroy() {
		if(sLogWriterHandler != null) {
			// MSG_DESTROY closes the file and quits the looper on the writer thread. Clearing the
			// field makes the next file write build a new thread and handler.
			sLogWriterHandler.sendEmptyMessage(LogWriterHandler.MSG_DESTROY);
			sLogWriterHandler = null;
		}
	}

	/**
	 * 将log信息封装成message并发送
	 * 
	 * @param level 等级
	 * @param tag 标签
	 * @param msg 信息
	 */
	private static void write(char level, String tag, String msg) {
		if(LogWriterThread.LOGGING_WRITE_FILE_ENABLED) {
			// The handler thread is started only once file output is enabled.
			ensureHandler();
			
			// Time, process id and thread id are captured on the calling thread, so the line shows
			// the caller and not the writer thread.
			LogMessage lm = new LogMessage(level, System.currentTimeMillis(), android.os.Process.myPid(), Thread
					.currentThread().getId(), tag, msg);
			// Queuing returns at once; the handler processes entries in the order they were sent.
			Message message = sLogWriterHandler.obtainMessage(LogWriterHandler.MSG_WRITE, lm);
			sLogWriterHandler.sendMessage(message);
		}
	}

	private static final class LogWriterHandler extends Handler {
		private static final int MSG_WRITE = 0;
		private static final int MSG_DESTROY = 1;
		private LogWriterThread mLogWriter;

		public LogWriterHandler(Looper looper, LogWriterThread logWriter) {
			super(looper);
			this.mLogWriter = logWriter;
		}

		@Override
		public void handleMessage(Message msg) {
			// Runs on the writer thread, so all file access and formatting happen on that one
			// thread. Unknown what values are ignored.
			switch (msg.what) {
			case MSG_WRITE:
				mLogWriter.write((LogMessage) msg.obj);
				break;

			case MSG_DESTROY:
				mLogWriter.close();
				break;
			}
		}
	}

	private static final class LogMessage {
		public char level;
		public long time;
		public int pid;
		public long tid;
		public String tag;
		public String text;

		@Override
		public String toString() {
			return "LogMessage [level=" + level + ", time=" + time + ", pid=" + pid + ", tid=" + tid + ", tag=" + tag
							+ ", text=" + text + "]";
		}

		public LogMessage(char level, long time, int pid, long tid, String tag, String text) {
			this.level = level;
			this.time = time;
			this.pid = pid;
			this.tid = tid;
			this.tag = tag;
			this.text = text;
		}
	}

	/**
	 * Owns the open log file and the shared formatting objects, which are used only from this
	 * thread's looper.
	 */
	private static final class LogWriterThread extends HandlerThread {
		private static final String TAG = LogWriterThread.class.getSimpleName();

		/** 保存到外部的log的开关 */
		public static boolean LOGGING_WRITE_FILE_ENABLED = false;
		/** 保存log的路径 */
		public static String LOGGING_WRITE_FILE_FOLDER_PATH = "/TP-LINK/log";

		/** log文件后缀名 */
		private static final String LOG_POSTFIX = ".log";

		private BufferedWriter mWriter;
		/**
		 * SimpleDateFormat is not thread-safe. It and mDate are reused for each line, which is
		 * acceptable only because prepareLog runs on this single thread.
		 */
		private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
		private Date mDate = new Date();

		public LogWriterThread(String name) {
			super(name);
		}

		private void close() {
			// quit stops the looper and drops any messages still queued before the file is closed.
			quit();
			if (null != mWriter) {
				try {
					mWriter.close();
					mWriter = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * 将log信息输出到file文件中
		 * 
		 * @param logMessage log信息内容
		 */
		private void write(LogMessage logMessage) {

			// The writer is opened on demand. If opening fails, this entry is dropped with a
			// warning, and the next entry tries again.
			this.prepareWriter();

			if (mWriter == null) {
				Log.w(TAG, "Writer is null");
				return;
			}

			CharSequence log = this.prepareLog(logMessage);

			BufferedWriter writer = mWriter;
			try {
				writer.append(log);
				writer.newLine();
				// Flushing after every line keeps the file current if the process dies, at the
				// cost of one disk write per entry.
				writer.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * 准备Writer
		 */
		private void prepareWriter() {
			// A new file is named from the opening time in the pattern yyyy-MM-dd HHmmss, followed
			// by .log.
			if (mWriter == null) {
				// 获取路径状态
				String state = Environment.getExternalStorageState();
				// 媒体已挂载
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					// 获取文件路径
					File folder = new File(LOGGING_WRITE_FILE_FOLDER_PATH);
					boolean isCreated = true;
					// A folder that already exists counts as created; otherwise the result of
					// mkdirs decides.
					if (!folder.exists()) {
						isCreated = folder.mkdirs();
					}
					if (isCreated) {
						// 获取文件路径
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HHmmss");
						Date date = new Date();

						File logFile = new File(folder, simpleDateFormat.format(date) + LOG_POSTFIX);
						// A writer is opened only when no file with this name exists; otherwise
						// mWriter stays null and the entry is dropped.
						if (!logFile.exists()) {
							try {
								logFile.createNewFile();
								// Opened in append mode, with buffering around the file writer.
								mWriter = new BufferedWriter(new FileWriter(logFile, true));
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} else {
						Log.w(TAG, "log folder is not exists");
					}

				} else {
					Log.w(TAG, "media mouted state is " + state);
				}
			}
		}

		/**
		 * 准备Log文字
		 * 
		 * @param logMessage 输出Log文字
		 * @return Log信息
		 */
		private CharSequence prepareLog(LogMessage logMessage) {
			mDate.setTime(logMessage.time);
			// Produces a line such as "MM-dd HH:mm:ss.SSS: D p(pid:tid) Tag: text", with the level
			// as a single character.
			return String.format("%s: %s p(%s:%s) %s: %s", mSimpleDateFormat.format(mDate), logMessage.level,
							logMessage.pid, logMessage.tid, logMessage.tag, logMessage.text);
		}
	}

	private TPLog() {

	}

	private static void ensureHandler() {
		// Double-checked creation; the volatile field lets other threads see the handler only once
		// it is fully built.
		if(sLogWriterHandler  == null) {
			synchronized (TPLog.class) {
				if(sLogWriterHandler == null) {
					LogWriterThread logWriterThread = new LogWriterThread(LogWriterThread.TAG);
					// The thread must start before getLooper is called, because getLooper waits
					// until the thread's looper exists.
					logWriterThread.start();
					sLogWriterHandler = new LogWriterHandler(logWriterThread.getLooper(),  logWriterThread);
				}
			}
		}
	}
	
	/*
	 * 五个等级的Log信息
	 */
	
	public static void v(String tag, String msg) {
		if (LOGGING_ENABLED) {
			Log.v(tag, msg);
			write(LEVEL_V, tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (LOGGING_ENABLED) {
			Log.v(tag, msg, tr);
			// Logcat receives the Throwable separately, while the file copy appends its stack
			// trace after a newline.
			write(LEVEL_V, tag, msg + '\n' + Log.getStackTraceString(tr));
		}
	}

	public static void d(String tag, String msg) {
		if (LOGGING_ENABLED) {
			Log.d(tag, msg);
			write(LEVEL_D, tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (LOGGING_ENABLED) {
			Log.d(tag, msg, tr);
			write(LEVEL_D, tag, msg + '\n' + Log.getStackTraceString(tr));
		}
	}

	public static void i(String tag, String msg) {
		if (LOGGING_ENABLED) {
			Log.i(tag, msg);
			write(LEVEL_I, tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (LOGGING_ENABLED) {
			Log.i(tag, msg, tr);
			write(LEVEL_I, tag, msg + '\n' + Log.getStackTraceString(tr));
		}
	}

	public static void w(String tag, String msg) {
		if (LOGGING_ENABLED) {
			Log.w(tag, msg);
			write(LEVEL_W, tag, msg);
		}
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (LOGGING_ENABLED) {
			Log.w(tag, msg, tr);
			write(LEVEL_W, tag, msg + '\n' + Log.getStackTraceString(tr));
		}
	}

	public static void e(String tag, String msg) {
		if (LOGGING_ENABLED) {
			Log.e(tag, msg);
			write(LEVEL_E, tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable tr) {
		// Same pattern as the other levels: the entry goes to logcat first, then to the file queue
		// if file output is enabled.
		if (LOGGING_ENABLED) {
			Log.e(tag, msg, tr);
			write(LEVEL_E, tag, msg + '\n' + Log.getStackTraceString(tr));
		}
	}
}
