package com.galtarel.mc.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class looks up if any of the files to watch has been changed. All listeners
 * are notified when this happens.
 * 
 * This is a singleton class.
 */
public final class FileScanner {

	protected final ScannerThread scanner;
	/**
	 * Maps each watched File to its List of listeners. Each list is locked on its own when
	 * listeners are added, removed or notified.
	 */
	protected final Map listeners;
	protected static FileScanner INSTANCE = new FileScanner();
	
	protected FileScanner() {
		this.scanner = new ScannerThread();
		this.listeners = new HashMap();
	}

	/**
	 * Retrives the instance
	 * 
	 * @return the singular instance of this class.
	 */
	public static final FileScanner getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Watches a file for changes. When the filelistener registers for changes on
	 * a file, this class keeps a reference to that file until the last listener
	 * has unsubscribed to further changes using the same invocation parameters.
	 * A listener already registered for the same file is not added again.
	 * 
	 * @param file The file to keep track of.
	 * @param listener The listener to use when the target file changes.
	 */
	public final void observeFile(File file, FileChangeListener listener) {
		List listenersList;
		// The map is locked before a list, as in the scanner pass, and until the listener is in a
		// list that the map holds.
		synchronized (this.listeners) {
			listenersList = (List)this.listeners.get(file);
			if(listenersList == null) {
				listenersList = new ArrayList();
				this.listeners.put(file, listenersList);
			}
			
			synchronized (listenersList) {
				if (!listenersList.contains(listener))
					listenersList.add(listener);
			}
		}
		
		// Called on every registration. start() only creates a thread when none is running.
		this.scanner.start();
	}

	/**
	 * List all files this singleton class looks up currently.
	 * 
	 * @return all files subscribed for changes.
	 */
	public final List getObservedFiles() {
		synchronized (this.listeners) {
			return new ArrayList(this.listeners.keySet());
		}
	}

	/**
	 * Unobserves one file with the specified listener. The file is no longer
	 * watched once its last listener has been removed, and the thread stops
	 * when no files are observed any more.
	 * 
	 * @param file The file to stop observing.
	 * @param listener The listener specified earlier listening to changes of this file.
	 */
	public final void unobserveFile(File file, FileChangeListener listener) {
		List listeners;
		// The map is locked before the list, as in the scanner pass.
		synchronized (this.listeners) {
			listeners = (List)this.listeners.get(file);
			if(listeners != null)
				synchronized (listeners) {
					listeners.remove(listener);
					if (listeners.isEmpty()) {
						this.listeners.remove(file);
						// Once the last file is gone the thread ends, and the next observeFile
						// starts a fresh one.
						if (this.listeners.isEmpty())
							this.scanner.stop();
					}
				}
		}
	}

	/**
	 * Looks up all files for changes. If a change in a file is detected, the
	 * fileChanged method of its listeners is called.
	 */
	protected final class ScannerThread implements Runnable {
		
		protected Thread thread;
		protected boolean kill;
		/**
		 * Last checksum seen per file. Entries are not removed on unobserve, so a file that is
		 * watched again compares against its old value.
		 */
		protected final Map modified = new HashMap();
		
		protected final void start() {
			synchronized (this) {
				if (this.thread == null) {
					this.thread = new Thread(this);
					this.thread.setPriority(Thread.MIN_PRIORITY);
					// A watch alone does not keep the JVM running.
					this.thread.setDaemon(true);
					// Reset before starting, so an earlier stop() does not leave kill set for the
					// new thread.
					this.kill = false;
					this.thread.start();
				}
			}
		}
		
		protected final synchronized void stop() {
			synchronized (this) {
				if (this.thread != null)
					try {
						this.kill = true;
						this.thread.interrupt();
					} finally {
						// Cleared so start() can create a new thread. The old one exits on the
						// interrupt, or at its next kill check if it is busy scanning.
						this.thread = null;						
					}
			}
		}
		
		public final void run() {
			try {
				while (!this.kill) {
					// Start of the pass. A pass that takes 300 ms is followed by a 700 ms sleep,
					// and one over 1000 ms by no sleep at all.
					long time = System.currentTimeMillis();
					// The map lock is held for the whole pass, listener calls included, so
					// observeFile and unobserveFile on other threads wait until the pass ends.
					synchronized (listeners) {
						// Over copies of the files and of their listeners, so that a listener may
						// unobserve a file in its fileChanged.
						for (Iterator it = new ArrayList(listeners.keySet()).iterator(); it.hasNext();) {
							File file = (File)it.next();
			
							Long oldChecksum = (Long)modified.get(file);
							Long newChecksum = null;
			
							if (file.exists()) {
								if (!file.isFile()) {
									File files[] = file.listFiles();
									// For a directory, length ^ lastModified of each direct child
									// is XORed together. The order of the listing does not change
									// the result.
									long checksum = 0;
									// A folder that cannot be listed (null) scores 0, as a missing file.
									for (int i = files == null ? 0 : files.length; --i >= 0;)
										checksum ^= files[i].length() ^ files[i].lastModified();
									newChecksum = new Long(checksum);
								}
								else {
									newChecksum = new Long(file.length() ^ file.lastModified());
								}
							} else {
								// A missing file scores 0, so deleting a watched file counts as a
								// change, and creating it again counts as another.
								newChecksum = new Long(0);
							}
							// The first pass for a file only records a baseline and notifies no
							// one.
							if (oldChecksum != null) {
								if (!oldChecksum.equals(newChecksum)) {
									// The local name shadows the map field, which is why
									// FileScanner.this is used.
									List listeners = (List)FileScanner.this.listeners.get(file);
									if (listeners != null) {
										synchronized (listeners) {
											for (Iterator listenerIterator = new ArrayList(listeners).iterator(); listenerIterator.hasNext();) {
												try {
													((FileChangeListener)listenerIterator.next()).fileChanged(file);
												} catch (Exception e) {
													// ignore exceptions
												}
											}
										}
									}
									// Stored after every listener has run, so each new checksum is
									// reported once.
									modified.put(file, newChecksum);
								}
							} else {
								modified.put(file, newChecksum);
							}
						}
					}
					// Scan roughly once per second
					Thread.sleep(Math.max(0, time + 1000 - System.currentTimeMillis()));
				}
			} catch (InterruptedException e) {
				// Wake!
			}
		}
	}

}
