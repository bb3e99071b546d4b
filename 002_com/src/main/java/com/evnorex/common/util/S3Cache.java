/*
 * Mirrors files between a local directory tree under localRoot and one S3 bucket, using a
 * client-side encrypting S3 client, with all state held in static fields. connect builds the
 * client, and setBucket and setLocalRoot supply the target. Most remote operations throw a
 * RuntimeException unless ConnectionState reports ready. Uploads pass through uploadWithRetry,
 * which stores the file's last-modified time as user metadata, and downloads read that value back
 * to restore the local timestamp. pendingFiles and touchedFiles together decide whether a checkout
 * upload may delete the local copy once the put succeeds.
 */
package com.evnorex.common.util;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3EncryptionClient;
import com.amazonaws.services.s3.model.EncryptionMaterials;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectSummary;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.file.FileOps2;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class S3Cache {

	public static final String label = StringDecryptor.decrypt("");
	public static final String prefix = StringDecryptor.decrypt("");
	public static final String defaultText = StringDecryptor.decrypt("");
	public static final String folderName = StringDecryptor.decrypt("");
	public static final String extension = StringDecryptor.decrypt("");
	private static final String suffixName = StringDecryptor.decrypt("");
	private static final String marker = StringDecryptor.decrypt("");
	
	/**
	 * Fed to the SecureRandom in connect, so it fixes the key pair; a different value gives a pair
	 * that cannot decrypt objects stored under the old one.
	 */
	private static final int seed = 423674;
	/**
	 * presignUrl turns this into 15 * 1000 = 15000 ms added to the current time.
	 */
	private static final int urlExpirySeconds = 15;
	private static String bucket = null;
	/**
	 * Stays null until connect succeeds; ensureBucket does nothing while it is null.
	 */
	private static AmazonS3 s3Client = null;
	private static String localRoot = null;
	/**
	 * Set for the whole of uploadDirectory so an overlapping call returns at once; cleared in its
	 * finally block.
	 */
	private static boolean syncing = false;
	/**
	 * Absolute paths claimed through claimFile while their checkout upload was pending;
	 * uploadWithRetry keeps these local files instead of deleting them.
	 */
	private static HashSet<String> touchedFiles = new HashSet<String>();
	/**
	 * Absolute local paths of checkout uploads in progress: added before the first attempt,
	 * removed after success or after the last failed attempt.
	 */
	private static HashSet<String> pendingFiles = new HashSet<String>();

	/**
	 * objectExists calls itself with retries 0 through 10, so a listing that keeps failing is
	 * tried 11 times before it returns false.
	 */
	private static final int maxRetries = 10;
	private static final Logger log = LoggerFactory.getLogger(S3Cache.class);

	/**
	 * Once the path is removed, a later checkout upload of the same file deletes the local copy
	 * again.
	 */
	public static void forgetFile(File file) {
		touchedFiles.remove(file.getAbsolutePath());
	}

	/**
	 * Writes a progress log into dir, then uploads one fixed child folder of each matching
	 * subdirectory through collectAndUpload with toCheckout true. name is the root whose length is
	 * cut off each normalized path to form keys.
	 */
	public static void uploadDirectory(File dir, String name) {
		if (syncing)
			return;

		syncing = true;

		FileWriter writer = null;

		try {
			long start = System.currentTimeMillis();

			File checkpoint = new File(dir, StringDecryptor.decrypt(""));

			// The log is removed and recreated, so it holds only this run's progress.
			if (checkpoint.exists())
				checkpoint.delete();

			checkpoint.createNewFile();

			writer = new FileWriter(checkpoint);
			writer.write(new StringBuilder(StringDecryptor.decrypt(""))
					.append(dir)
					.append(StringDecryptor.decrypt(""))
					.append(bucket)
					.append(StringDecryptor.decrypt(""))
					.toString());

			File[] subDirs = dir.listFiles(new FileFilter () {
				public boolean accept(File file) {
					// Only directories whose names are exactly 42 characters long and end with the
					// fixed suffix are processed.
					if (file.isDirectory() && file.getName().length() == 42 && file.getName().endsWith(StringDecryptor.decrypt("")))
						return true;

					return false;
				}
			});

			int i = 0;
			for (File subdir : subDirs) {
				i++;
				long now = System.currentTimeMillis();
				double minutes = 
						(float) (now - start) / 60000.0;
				// A linear estimate: after 3 minutes at i = 2 of 8, this gives 3 / (2/8) - 3 = 9
				// minutes left. The cast applies to i before the division, so the division is in
				// floating point.
				double minutesRemaining = 
						(minutes/((float) i/subDirs.length)) - minutes;

				writer.write(new StringBuilder(String.format(StringDecryptor.decrypt(""), minutes))
						.append(StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + subDirs.length)
						.append(StringDecryptor.decrypt("") + i * 100/subDirs.length + StringDecryptor.decrypt(""))
						.append(String.format(StringDecryptor.decrypt(""), minutesRemaining))
						.append(StringDecryptor.decrypt(""))
						.toString());
				// Flushed before each upload so the log shows where the run has reached while a
				// slow subdirectory is processed.
				writer.flush();
				collectAndUpload(new File(subdir, StringDecryptor.decrypt("")), name, null, true);
			}

			writer.write(new StringBuilder(StringDecryptor.decrypt("")).append(dir).append(StringDecryptor.decrypt(""))
					.toString());
		} catch (IOException e) {
			log.error(StringDecryptor.decrypt(""), e);
		} finally {
			try {
				if (writer != null)
					writer.close();
			} catch (IOException e) {
				log.error(StringDecryptor.decrypt(""), e);
			}
			// Cleared in finally so an IOException does not leave later calls returning early
			// forever.
			syncing = false;
		}
	}

	/**
	 * Returns true only for a path with a pending checkout upload, and marks it touched so the
	 * upload keeps the local file. Any other path changes nothing.
	 */
	public static boolean claimFile(File file) {
		boolean found;

		if ((found = pendingFiles.contains(file.getAbsolutePath())))
			touchedFiles.add(file.getAbsolutePath());

		return found;
	}

	/**
	 * Opens the file in append mode, so entries from earlier runs remain. An empty list still
	 * creates the file. A failure to open it is logged and the lines are dropped.
	 */
	private static void appendLines(ArrayList<String> lines, String root) {
		try {
			PrintStream fileOutStream = new PrintStream(new FileOutputStream(new File(root, StringDecryptor.decrypt("")), true));

			for (String line : lines) 
				fileOutStream.println(line);

			fileOutStream.close();
		} catch (FileNotFoundException e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * With useTid, the thread id is appended, after a fixed string, to the parent folder's name,
	 * so each thread gets its own sibling folder. For key a/b.txt on thread 7 the result sits in a
	 * folder named a, that string and 7. No directory is created here.
	 */
	public static File localFile(String key, boolean useTid) {
		String name = localRoot;
		File parentDir = null;
		File file;

		if (useTid) {
			file = new File(name, key);
			parentDir = new File(file.getParent() + StringDecryptor.decrypt("") + Thread.currentThread().getId());
			file = new File(parentDir, file.getName());
		} else {
			file = new File(localRoot, key);
		}

		return file;
	}

	/**
	 * Returns -1 when the metadata entry is absent or cannot be parsed as a long.
	 */
	private static long readTimestamp(Map<String, String> userMeta, String key) {
		String localDateStr = userMeta.get(StringDecryptor.decrypt(""));
		long timestamp = -1;

		if (localDateStr != null) {
			try {
				timestamp = Long.parseLong(localDateStr);
			} catch (NumberFormatException e) {
				log.error(StringDecryptor.decrypt("") + localDateStr);
			}
		}
		
		return timestamp;
	}

	public static boolean remoteExists(String key) {
		return objectExists(key, 0);
	}

	/** Fetches a file that is missing locally from the remote store; null when it is not there either. */
	public static File handleMissing(String key) {
		if (!remoteExists(key))
			return null;
		return downloadFile(key, false, false);
	}

	/**
	 * No checks are made on the parts; a null part is appended as the text null by StringBuilder.
	 */
	public static String buildKey(String branch, String node, String attName) {
		return new StringBuilder(StringDecryptor.decrypt(""))
			.append(branch)
			.append(StringDecryptor.decrypt(""))
			.append(node)
			.append(StringDecryptor.decrypt(""))
			.append(attName).toString();
	}

	/**
	 * connect calls this too, so the bucket is checked or created again once a client exists.
	 */
	private static void ensureBucket() {
		if (s3Client == null)
			return;
		
		if (s3Client.doesBucketExist(bucket)) {
			log.info(StringDecryptor.decrypt("") + bucket + StringDecryptor.decrypt(""));
		} else {
			log.info(StringDecryptor.decrypt("") + bucket + StringDecryptor.decrypt(""));
			s3Client.createBucket(bucket);
		}
	}

	public static boolean uploadFile(String entry, boolean toCheckout) {
		return uploadWithRetry(entry, localRoot, toCheckout);
	}

	public static boolean isSyncing() {
		return syncing;
	}

	/**
	 * When regularOnly is set and the key contains the fixed marker, nothing is fetched and null
	 * is returned. A remote delete still runs when delete is true. A file already present with no
	 * flag beside it is kept and is not downloaded again.
	 */
	private static File downloadObject(String key, String root, boolean delete, boolean regularOnly) {
		File file = null;
		
		if (!regularOnly || key.contains(StringDecryptor.decrypt("")) == false) {
			file = new File(root, key);
			File parent = file.getParentFile();
	
			if (!parent.exists())
				parent.mkdirs();
	
			// a flag left from an earlier run marks an incomplete download
			File flag = new File(parent, StringDecryptor.decrypt("") + file.getName());
	
			// A surviving flag means the earlier write may be partial, so the file is removed to
			// force the fetch below.
			if (flag.exists())
				file.delete();
	
			if (!file.exists()) {
				try {
					// If the flag cannot be created, the download still goes ahead, only without
					// that marker.
					flag.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				S3Object object = s3Client.getObject(bucket, key);
				log.debug(file.getAbsolutePath() + StringDecryptor.decrypt("") + object.getKey() + StringDecryptor.decrypt("") + root);
				FileOps2.writeStream(file.getAbsolutePath(), object.getObjectContent());
				// A missing timestamp entry yields -1, and File.setLastModified throws
				// IllegalArgumentException for negative values. The flag then stays in place, so
				// the next run fetches the file again.
				file.setLastModified(readObjectTimestamp(object));
			}
	
			// Runs even when nothing was fetched, and clears a flag whose file already existed.
			flag.delete();
	
			if (flag.exists())
				log.error(StringDecryptor.decrypt("") + flag.getAbsolutePath());
		}
		
		if (delete)
			s3Client.deleteObject(bucket, key);

		return file;
	}

	/**
	 * progress, when non-null, receives the file count, the current file and the remaining count.
	 * The result lists the paths that were not uploaded.
	 */
	public static ArrayList<String> uploadFolder(File folder, HashMap<String, String> progress, boolean toCheckout) {
		return collectAndUpload(folder, localRoot, progress, toCheckout);
	}

	/**
	 * Removes remote objects only; local files are left as they are.
	 */
	public static boolean deleteFolder(String name) {
		return deletePrefix(name, localRoot);
	}

	/**
	 * Downloads into a staging root (localRoot plus a fixed suffix) and then moves the file, so
	 * the final path is written only by the move.
	 */
	public static File downloadFile(String key, boolean remove, boolean regularOnly) {
		String root = new StringBuilder().append(localRoot).append(StringDecryptor.decrypt("")).toString();

		File f = downloadObject(key, root, remove, regularOnly);
		
		if (f == null)
			return null;
				
		File file = new File(localRoot, key);

		FileOps2.moveFile(f, file);

		return file;
	}

	public static String getLocalRoot() {
		return localRoot;
	}

	public static void setBucket(String param) {
		bucket = param;
		ensureBucket();
	}

	/**
	 * S3 has no rename, so the object is copied and the old key deleted. A failed copy skips the
	 * delete. Errors are logged, not thrown.
	 */
	public static void renameObject(String oldKey, String newKey) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		try {
			s3Client.copyObject(bucket, oldKey, bucket, newKey);
			s3Client.deleteObject(bucket, oldKey);
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}
	}

	private static boolean isTouched(File file) {
		return touchedFiles.contains(file.getAbsolutePath());
	}

	/**
	 * Reads only the first page of the listing, and the match is by prefix, so longer keys sharing
	 * the prefix are returned as well.
	 */
	public static ArrayList<String> listKeys(String keyPrefix) {
		ArrayList<String> keys = new ArrayList<String>();
		ObjectListing listing = s3Client.listObjects(bucket, keyPrefix);
		List<S3ObjectSummary> summaries = listing.getObjectSummaries();

		for (S3ObjectSummary summary : summaries) {
			String key = summary.getKey();
			keys.add(key);
		}

		return keys;
	}

	/**
	 * Returns without building a client when either credential is null. A missing algorithm or
	 * provider logs the error and ends the JVM with status 0.
	 */
	public static void connect(String accessKey, String secretKey) {
		if (accessKey == null || secretKey == null)
			return;

		try {
			final KeyPairGenerator keyPairGenerator = 
					KeyPairGenerator.getInstance(StringDecryptor.decrypt(""));

			// seeded so every run generates the same key pair
			SecureRandom random = SecureRandom.getInstance(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			random.setSeed(seed);

			keyPairGenerator.initialize(1024, random);
			final KeyPair keyPair = keyPairGenerator.generateKeyPair();
			final PrivateKey privateKey = keyPair.getPrivate();
			final PublicKey publicKey = keyPair.getPublic();

			log.info(StringDecryptor.decrypt("") + (privateKey != null) +
					StringDecryptor.decrypt("") + (publicKey != null));

			s3Client = new AmazonS3EncryptionClient(
					new BasicAWSCredentials(accessKey, secretKey),
					new EncryptionMaterials(keyPair));

			log.info(StringDecryptor.decrypt(""));

			log.info(StringDecryptor.decrypt(""));

			log.info(StringDecryptor.decrypt(""));

			ensureBucket();
		} catch (final NoSuchAlgorithmException e) {
			log.error(StringDecryptor.decrypt(""), e);
			System.exit(0);
		} catch (final NoSuchProviderException e) {
			log.error(StringDecryptor.decrypt(""), e);
			System.exit(0);
		}
	}

	public static ArrayList<File> downloadFolder(String root, boolean delete, boolean regularOnly) {
		ArrayList<File> result = downloadPrefix(root, localRoot, delete, regularOnly);

		return result;
	}

	/**
	 * Follows isTruncated through every page. Each delete failure is logged inside deleteRemote,
	 * so this always returns true.
	 */
	private static boolean deletePrefix(String prefix, String root) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		ObjectListing listing = s3Client.listObjects(bucket, prefix);

		do {
			List<S3ObjectSummary> summaries = listing.getObjectSummaries();
			for (S3ObjectSummary summary : summaries) 
				deleteRemote(summary.getKey(), root);

			if (listing.isTruncated()) {
				listing = s3Client.listNextBatchOfObjects(listing);
			} else {
				break;
			}
		} while (true);

		return true;
	}

	/**
	 * Listing by prefix also returns longer keys (a/b matches a/b2), so only an exact key match
	 * counts. Only the first page is checked. Returns -1 when the object or its timestamp entry is
	 * absent.
	 */
	public static long getRemoteTimestamp(String key) {
		ObjectListing listing = s3Client.listObjects(bucket, key);
		List<S3ObjectSummary> summaries = listing.getObjectSummaries();

		for (S3ObjectSummary summary : summaries) 
			if (summary.getKey().equals(key)) {
				ObjectMetadata meta = s3Client.getObjectMetadata(bucket, key);

				return readTimestamp(meta.getUserMetadata(), key);
			}

		return -1;
	}

	public static URL getPresignedUrl(String key) {
		return presignUrl(key, urlExpirySeconds);
	}

	/**
	 * Walks two levels: subdirectories with 36-character names, then, inside each, plain files
	 * plus the contents of one fixed-name folder. Zero-length files and failed uploads go to
	 * failures; failed uploads are also appended to the log under name.
	 */
	private static ArrayList<String> collectAndUpload(File folder, String name, HashMap<String, String> progress, boolean toCheckout) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		ArrayList<String> failures = new ArrayList<String>();
		ArrayList<String> orphans = new ArrayList<String>();
		ArrayList<File> files = new ArrayList<File>();

		File[] subdirs = folder.listFiles(new FileFilter () {
			public boolean accept(File dir) {
				if (dir.isDirectory() && dir.getName().length() == 36)
					return true;

				return false;
			}
		});

		// listFiles returns null when folder is not a readable directory, and the result is then
		// an empty list.
		if (subdirs == null)
			return failures;

		for (File subdir : subdirs) {
			File[] positions = subdir.listFiles(new FileFilter() {
				public boolean accept(File f) {
					String fname = f.getName();

					if (f.isDirectory() && fname.equalsIgnoreCase(StringDecryptor.decrypt("")))
						return true;

					if (f.isFile())
						return true;

					// The filter records each rejected entry as a failure as it goes, so rejected
					// entries appear in the result without any upload attempt.
					failures.add(f.getAbsolutePath());

					return false;
				}
			});

			for (File pos : positions) {

				File[] entries;

				if (pos.isFile())
					files.add(pos);
				else {
					entries = pos.listFiles();
					files.addAll(Arrays.asList(entries));
				}
			}
		}

		int remaining = files.size();

		if (progress != null)
			progress.put(StringDecryptor.decrypt(""), Integer.toString(remaining));

		for (File file : files) {
			if (progress != null)
				progress.put(StringDecryptor.decrypt(""), file.getName() + StringDecryptor.decrypt("") + file.length() + StringDecryptor.decrypt(""));

			if (file.length() == 0)
				failures.add(file.getAbsolutePath());
			else {
				String key = file.getAbsolutePath().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				// name must be a prefix of the normalized path. For a normalized path
				// /data/ab/c.bin and name /data/ (6 characters), the key is ab/c.bin.
				key = key.substring(name.length());

				if (uploadWithRetry(key, name, toCheckout) == false) {
					failures.add(file.getAbsolutePath());
					orphans.add(file.getAbsolutePath());
				}
			}

			if (progress != null)
				progress.put(StringDecryptor.decrypt(""), Integer.toString(--remaining));
		}

		// Runs even when nothing failed, so the log file is created or touched every time.
		appendLines(orphans, name);

		return failures;
	}

	private static long readObjectTimestamp(S3Object object) {
		ObjectMetadata meta = object.getObjectMetadata();
		return readTimestamp(meta.getUserMetadata(), object.getKey());
	}

	/**
	 * Unlike downloadFile, this writes straight to the final path with no staging or flag. With
	 * manualRemovalOnly true, the path goes through localFile's per-thread folder.
	 */
	public static File fetchFile(String key, boolean manualRemovalOnly) {
		S3Object object = s3Client.getObject(bucket, key);
		File file = localFile(key, manualRemovalOnly);
		File localFolder = file.getParentFile();

		localFolder.mkdirs();

		log.debug(file.getAbsolutePath() + StringDecryptor.decrypt("") + object.getKey() + StringDecryptor.decrypt("") + localRoot);

		FileOps2.writeStream(file.getAbsolutePath(), object.getObjectContent());

		long ts = readObjectTimestamp(object);

		// Applied only when positive, so an object without the timestamp entry keeps the local
		// write time.
		if (ts > 0)
			file.setLastModified(ts);

		return file;
	}

	public static void setLocalRoot(String path) {
		// Normalized with the same replacement as toRelativePath and collectAndUpload, so their
		// prefix comparisons line up.
		path = path.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		localRoot =  path;
	}

	/**
	 * Throws a RuntimeException for any path outside localRoot.
	 */
	public static String toRelativePath(String absLocalPath) {
		absLocalPath =  absLocalPath.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

		if (absLocalPath.startsWith(localRoot)) {
			return absLocalPath.substring(localRoot.length());
		}

		throw new RuntimeException(StringDecryptor.decrypt("") + absLocalPath + StringDecryptor.decrypt("") + localRoot);
	}

	/**
	 * A failure on one object is logged as a warning and skipped. The result holds only files that
	 * were returned, so keys skipped by regularOnly are absent.
	 */
	private static ArrayList<File> downloadPrefix(String prefix, String root, boolean delete, boolean regularOnly) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		ArrayList<File> downloads = new ArrayList<File>();

		log.info(StringDecryptor.decrypt("") + prefix + StringDecryptor.decrypt("") + root);

		ObjectListing listing = s3Client.listObjects(bucket, prefix);

		do {
			List<S3ObjectSummary> summaries = listing.getObjectSummaries();
			File file;
			String key;

			for (S3ObjectSummary summary : summaries) {
				try {
					key = summary.getKey();
					if ((file = downloadObject(key, root, delete, regularOnly)) != null)
						downloads.add(file);
				}  catch (Exception e) {
					log.warn(StringDecryptor.decrypt("") + summary.getKey() + StringDecryptor.decrypt("") + e.getMessage());
				}
			}

			if (listing.isTruncated()) {
				listing = s3Client.listNextBatchOfObjects(listing);
			} else {
				break;
			}
		} while (true);

		return downloads;
	}

	/**
	 * Delete failures are logged, and the call still returns true.
	 */
	private static boolean deleteRemote(String key, String root) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		String shadowKey = key;

		try {
			s3Client.deleteObject(bucket, shadowKey);
		} catch (Exception e) {
			log.error(StringDecryptor.decrypt(""), e);
		}

		return true;
	}

	/**
	 * Recurses on listing errors with retries raised by one. Only an exact key match on the first
	 * page returns true.
	 */
	private static boolean objectExists(String key, int retries) {
		ObjectListing listing = null;
		List<S3ObjectSummary> list;

		try {
			listing = s3Client.listObjects(bucket, key);
		} catch (Exception e) {
			String msg = StringDecryptor.decrypt("") + e.getMessage() + StringDecryptor.decrypt("") + bucket + StringDecryptor.decrypt("") + key;

			if (retries < maxRetries) {
				log.warn(msg + StringDecryptor.decrypt("") + (maxRetries - retries) + StringDecryptor.decrypt(""));
				return objectExists(key, retries + 1);
			}

			log.error(msg + StringDecryptor.decrypt("")
					+ maxRetries + StringDecryptor.decrypt(""), e);
			return false;
		}

		list = listing.getObjectSummaries();

		for (S3ObjectSummary metaItem : list) {
			String metaKey = metaItem.getKey();

			if (metaKey.equals(key)) {
				return true;
			}
		}

		return false;
	}

	public static URL presignUrl(String key, int expireSeconds) {
		Date expiration = new java.util.Date();
		long msec = expiration.getTime();

		// The product is int arithmetic, so expireSeconds must stay below 2147484 (about 24.8
		// days) or the value wraps.
		msec += 1000 * expireSeconds;
		expiration.setTime(msec);

		return s3Client.generatePresignedUrl(bucket, key, expiration);
	}

	/**
	 * Delegates to deleteRemote with localRoot, so the remote object for key is removed and true
	 * is returned.
	 */
	public static boolean uploadLocalFile(String key) {
		return deleteRemote(key, S3Cache.localRoot);
	}

	/**
	 * Makes up to 3 attempts, each on a fresh stream. A zero-length file returns false before any
	 * attempt and before it is added to pendingFiles.
	 */
	private static boolean uploadWithRetry(String key, String root, boolean toCheckout) {
		if (ConnectionState.isReady() == false)
			throw new RuntimeException(StringDecryptor.decrypt(""));

		File file = new File(root, key);

		if (file.length() == 0) {
			log.warn(StringDecryptor.decrypt("") + key);
			return false;
		}

		String s3Key = key; 

		if (toCheckout)
			pendingFiles.add(localFile(s3Key, false).getAbsolutePath());

		for (int retries = 0; retries < 3; retries++) {
			InputStream stream = null;

			try {
				stream = new FileInputStream(file);
				ObjectMetadata metaData = new ObjectMetadata();
				Map<String, String> userMeta = new HashMap<String, String>();

				userMeta.put(StringDecryptor.decrypt(""), file.lastModified() + "");
				metaData.setUserMetadata(userMeta);
				// The length is given so the client knows the size in advance rather than reading
				// the stream to find it.
				metaData.setContentLength(file.length());

				PutObjectRequest putRequest = new PutObjectRequest(bucket, s3Key, stream, metaData);
				s3Client.putObject(putRequest);

				// A file claimed during the upload survives; otherwise it is deleted and its
				// parent is removed when left empty.
				if (toCheckout && isTouched(file) == false) {
					file.delete();
					FileOps2.deleteEmptyDir(file.getParentFile());
				}
				if (toCheckout)
					pendingFiles.remove(localFile(s3Key, false).getAbsolutePath());

				return true;
			} catch (Exception e) {
				if (retries + 1 < 3) {
					log.warn(StringDecryptor.decrypt("") + (toCheckout ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + 
							key + StringDecryptor.decrypt(""));
				} else
					log.error(StringDecryptor.decrypt("") + (toCheckout ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + 
							key + StringDecryptor.decrypt("") + root + StringDecryptor.decrypt("") + e.getMessage(), e);
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						log.error(StringDecryptor.decrypt(""), e);
					}
				}
			}
		}

		if (toCheckout)
			pendingFiles.remove(localFile(s3Key, false).getAbsolutePath());

		return false;
	}
}
