/*
 * Mirrors files between a local root directory and one S3 bucket through a single static client,
 * uploading, downloading, listing, copying and deleting objects by key. Keys are paths relative to
 * localRoot, so setLocalRoot, initClient and setBucket have to run before the transfer methods,
 * and most of those methods first check ConnectionState.isReady and throw if it is false. Uploads
 * store the file's last-modified time in user metadata, and downloads copy it back onto the local
 * file. The static sets pendingPaths and completedPaths let callers stop an upload-and-remove from
 * deleting a file they still need. The syncing flag keeps uploadDirectory from running inside
 * itself.
 */
package com.evnorex.common.cache;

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
import com.evnorex.personal.file.FileUtil;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class S3Store
{
	public static final String emptyMarker = StringDecryptor.decryptXorString("");
	public static final String folderSuffix = StringDecryptor.decryptXorString("");
	public static final String metadataKey = StringDecryptor.decryptXorString("");

	public static final String lockFileName = StringDecryptor.decryptXorString("");
	public static final String sentinelName = StringDecryptor.decryptXorString("");
	private static final String trailerName = StringDecryptor.decryptXorString("");

	private static final String markerName = StringDecryptor.decryptXorString("");

	final static Logger log = LoggerFactory.getLogger(S3Store.class);

	private static final int urlExpirySeconds = 15;

	/**
	 * Set only by setBucket; every S3 request names this bucket, so it stays null until setBucket
	 * is called.
	 */
	private static String bucketName = null;

	/**
	 * Base directory that keys are resolved against and stripped from; resolveLocalFile,
	 * toRelativePath and the public upload and download entry points all read it.
	 */
	private static String localRoot = null;

	/**
	 * Stays null until initClient gets non-null credentials; ensureBucket returns early while it
	 * is null, but the other methods dereference it directly.
	 */
	private static AmazonS3 s3Client = null;

	/**
	 * Absolute paths that a caller marked through markCompleted while their upload-with-remove was
	 * running; the upload keeps the local file for these paths.
	 */
	private static HashSet<String> completedPaths = new HashSet<String>();
	/**
	 * Absolute paths of files whose upload-with-remove is in progress; markCompleted only accepts
	 * paths found here.
	 */
	private static HashSet<String> pendingPaths = new HashSet<String>();

	/**
	 * objectExists starts counting at 0 and recurses while tries is below this value, so a listing
	 * is attempted at most 11 times.
	 */
	private static final int maxRetries = 10;

	private static final int randomSeed = 423674;

	/**
	 * Set and cleared only by uploadDirectory; a call made while it is true returns at once.
	 */
	private static boolean syncing = false;

	public static String getLocalRoot()
	{
		return localRoot;
	}

	public static void setLocalRoot(String path)
	{
		// Stores the path after a regular-expression replacement, so the prefix checks in
		// toRelativePath compare against the rewritten form.
		localRoot = path.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	}

	/**
	 * Deletes every object whose key starts with the given string, not only keys under a folder
	 * boundary.
	 */
	public static boolean deleteFolder(String key)
	{
		return deleteObjectsWithPrefix(key, localRoot);
	}

	public static boolean deleteRemote(String key)
	{
		return deleteObjectAt(key, localRoot);
	}

	/**
	 * Walks all listing pages and deletes each object; deleteObjectAt only logs per-object
	 * failures, so the result is true even when some deletions did not succeed.
	 */
	private static boolean deleteObjectsWithPrefix(String prefix, String localDir)
	{
		if (!ConnectionState.isReady())
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		ObjectListing listing = s3Client.listObjects(bucketName, prefix);
		while (true) {
			List<S3ObjectSummary> summaries = listing.getObjectSummaries();
			for (S3ObjectSummary summary : summaries)
				deleteObjectAt(summary.getKey(), localDir);
			// A truncated listing means more keys remain, and listNextBatchOfObjects fetches the
			// next page; the loop ends only on the last page.
			if (listing.isTruncated())
				listing = s3Client.listNextBatchOfObjects(listing);
			else
				return true;
		}
	}

	/**
	 * Failures from deleteObject are logged and swallowed, so callers always get true.
	 */
	private static boolean deleteObjectAt(String key, String localDir)
	{
		if (!ConnectionState.isReady())
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		String remoteKey = key;
		try {
			s3Client.deleteObject(bucketName, remoteKey);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
		return true;
	}

	private static boolean isCompletedFile(File file)
	{
		return completedPaths.contains(file.getAbsolutePath());
	}

	/**
	 * Takes effect only while an upload-with-remove of the same path is running; it returns false
	 * and records nothing otherwise.
	 */
	public static boolean markCompleted(File file)
	{
		boolean contains = pendingPaths.contains(file.getAbsolutePath());
		if (contains)
			completedPaths.add(file.getAbsolutePath());
		return contains;
	}

	/**
	 * Lets a later upload-with-remove of this path delete the local file again.
	 */
	public static void markIncomplete(File file) {
		completedPaths.remove(file.getAbsolutePath());
	}

	public static boolean uploadFile(String target, boolean remove)
	{
		return uploadObject(target, localRoot, remove);
	}

	/**
	 * Reads localDir/key and stores it under key, making up to three attempts; with remove set,
	 * the local file and its emptied parent folder are deleted after a successful put.
	 */
	private static boolean uploadObject(String key, String localDir, boolean remove)
	{
		if (!ConnectionState.isReady())
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		File file = new File(localDir, key);
		// Empty files are rejected before any network call and never registered as pending.
		if (file.length() == 0L) {
			log.warn(StringDecryptor.decryptXorString("") + key);
			return false;
		}
		String remoteKey = key;
		if (remove) {
			String path = resolveLocalFile(key, false).getAbsolutePath();
			// Registering before the transfer lets markCompleted calls made during the upload
			// reach the check after putObject.
			pendingPaths.add(path);
		}
		int attempts = 3;
		// Each attempt opens a new stream, because a stream already read by a failed put cannot be
		// sent again.
		for (int i = 0; i < attempts; i++) {
			InputStream stream = null;
			try {
				stream = new FileInputStream(file);
				ObjectMetadata metadata = new ObjectMetadata();
				Map<String, String> userMetadata = new HashMap<String, String>();
				// The file's modification time is stored as a decimal millisecond string, which
				// parseTimestamp reads back on download.
				userMetadata.put(metadataKey, new StringBuilder().append(file.lastModified()).toString());
				metadata.setUserMetadata(userMetadata);
				// Giving the length up front lets the client send the stream without buffering it
				// to find its size.
				metadata.setContentLength(file.length());
				PutObjectRequest request = new PutObjectRequest(bucketName, remoteKey, stream, metadata);
				s3Client.putObject(request);
				// The local copy is deleted only if no caller marked it through markCompleted
				// while the put was running.
				if ((remove) && (!isCompletedFile(file))) {
					file.delete();
					FileUtil.deleteEmptyDir(file.getParentFile());
				}
				if (remove) {
					String path = resolveLocalFile(key, false).getAbsolutePath();
					pendingPaths.remove(path);
				}
				return true;
			} catch (Exception e) {
				// The first two failures are logged as warnings; only the third logs an error with
				// the exception.
				if (i + 1 < attempts)
					log.warn(StringDecryptor.decryptXorString("") + (remove ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString(""));
				else {
					log.error(StringDecryptor.decryptXorString("") + (remove ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString("") + localDir + StringDecryptor.decryptXorString("") + e.getMessage(), e);
				}
			} finally {
				if (stream != null)
					try {
						stream.close();
					} catch (IOException e) {
						log.error(StringDecryptor.decryptXorString(""), e);
					}
			}
		}
		// The pending entry is cleared after the final failure too, so a later markCompleted for
		// this path returns false.
		if (remove) {
			String path = resolveLocalFile(key, false).getAbsolutePath();
			pendingPaths.remove(path);
		}
		return false;
	}

	/**
	 * Returns -1 when the metadata entry is missing or not a number; for example "abc" is logged
	 * and gives -1.
	 */
	private static long parseTimestamp(Map<String, String> metadata, String entry) {
		String stamp = metadata.get(metadataKey);
		long ts = -1L;
		if (stamp != null) {
			try {
				ts = Long.parseLong(stamp);
			} catch (NumberFormatException e) {
				log.error(StringDecryptor.decryptXorString("") + stamp);
			}
		}
		return ts;
	}

	private static long getRemoteTimestamp(S3Object object) {
		Map<String, String> metadata = object.getObjectMetadata().getUserMetadata();
		return parseTimestamp(metadata, object.getKey());
	}

	/**
	 * A listing by prefix also returns longer keys, so "a/b" would match "a/b2"; only an exact
	 * match costs an extra metadata request, and -1 means no exact match was found.
	 */
	public static long getRemoteModified(String key)
	{
		List<S3ObjectSummary> summaries = s3Client.listObjects(bucketName, key).getObjectSummaries();
		for (S3ObjectSummary summary : summaries) {
			if (summary.getKey().equals(key)) {
				ObjectMetadata metadata = s3Client.getObjectMetadata(bucketName, key);
				return parseTimestamp(metadata.getUserMetadata(), key);
			}
		}
		return -1L;
	}

	/**
	 * With temp set, the file goes into a sibling folder named from the parent path, a suffix and
	 * the current thread id, so threads downloading the same key write to different files.
	 */
	public static File resolveLocalFile(String entry, boolean temp)
	{
		String path = localRoot;
		File file = new File(path, entry);
		if (temp) {
			String tempDir = file.getParent() + StringDecryptor.decryptXorString("") + Thread.currentThread().getId();
			file = new File(tempDir, file.getName());
		}
		return file;
	}

	/**
	 * Downloads one object into localDir unless skipEmpty is set and the key contains a marker
	 * substring, in which case it returns null; the remote delete runs in both cases.
	 */
	private static File fetchFile(String entry, String localDir, boolean delete, boolean skipEmpty)
	{
		File local = null;
		if ((!skipEmpty) || (!entry.contains(StringDecryptor.decryptXorString("")))) {
			local = new File(localDir, entry);
			File parent = local.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			// A leftover staging file means an earlier download did not finish
			File stagingFile = new File(parent, new StringBuilder(StringDecryptor.decryptXorString("")).append(local.getName()).toString());
			// A local file left beside a staging file may be partial, so it is removed and
			// downloaded again.
			if (stagingFile.exists()) {
				local.delete();
			}
			// A complete local file is kept as is and no download request is made.
			if (!local.exists()) {
				try {
					// The staging file exists for the whole download, so a crash before its
					// removal is detected on the next call.
					stagingFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}

				S3Object object = s3Client.getObject(bucketName, entry);
				log.debug(StringDecryptor.decryptXorString("") + local.getAbsolutePath() + StringDecryptor.decryptXorString("") + object.getKey() + StringDecryptor.decryptXorString("") + localDir);
				FileUtil.writeStream(local.getAbsolutePath(), object.getObjectContent());
				local.setLastModified(getRemoteTimestamp(object));
			}
			stagingFile.delete();
			if (stagingFile.exists()) {
				log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(stagingFile.getAbsolutePath()).toString());
			}
		}
		// Runs even when the key was skipped, so a skipped object can still be removed from the
		// bucket.
		if (delete) {
			s3Client.deleteObject(bucketName, entry);
		}
		return local;
	}

	/**
	 * ensureBucket creates the bucket if it is missing, but only once a client exists; otherwise
	 * initClient makes the same check later.
	 */
	public static void setBucket(String name) {
		bucketName = name;
		ensureBucket();
	}

	/**
	 * Uploads, and removes locally, the contents of selected subfolders of dir, keyed relative to
	 * prefix, while writing progress lines to a lock file in dir.
	 */
	public static void uploadDirectory(File dir, String prefix)
	{
		if (syncing) {
			return;
		}
		syncing = true;
		long start = System.currentTimeMillis();

		FileWriter writer = null;
		try {
			File lock = new File(dir, lockFileName);
			// The lock file is recreated on each run, so it only holds progress for the current
			// pass.
			if (lock.exists()) {
				lock.delete();
			}
			lock.createNewFile();
			writer = new FileWriter(lock);
			writer.write(new StringBuilder(StringDecryptor.decryptXorString("")).append(dir).append(StringDecryptor.decryptXorString("")).append(bucketName).append(StringDecryptor.decryptXorString("")).toString());
			File[] folders = dir.listFiles(new FileFilter() {
				public boolean accept(File aFile) {
					// Only directories whose name is exactly 42 characters long and ends with a
					// fixed suffix are processed.
					if ((!aFile.isDirectory()) || (aFile.getName().length() != 42) || (!aFile.getName().endsWith(StringDecryptor.decryptXorString("")))) {
						return false;
					}
					return true;
				}
			});
			int count = 0;
			for (File folder : folders) {
				count++;
				// Elapsed minutes divided by the fraction done gives a projected total; for
				// example 3 of 12 folders after 5 minutes gives 0.25, a projection of 20 and 15
				// minutes left, and an integer 25 percent.
				double elapsed = (float)(System.currentTimeMillis() - start) / 60000.0D;
				double projected = elapsed / ((float)count / folders.length);
				double future = projected - elapsed;
				writer.write(new StringBuilder(String.valueOf(String.format(StringDecryptor.decryptXorString(""), new Object[] { Double.valueOf(elapsed) }))).append(StringDecryptor.decryptXorString("")).append(count).append(StringDecryptor.decryptXorString("")).append(folders.length).append(StringDecryptor.decryptXorString("")).append(count * 100 / folders.length).append(StringDecryptor.decryptXorString("")).append(String.format(StringDecryptor.decryptXorString(""), new Object[] { Double.valueOf(future) })).append(StringDecryptor.decryptXorString("")).toString());
				writer.flush();
				// Each folder is synced with prefix as the key base and remove set, so uploaded
				// files are deleted locally.
				syncFiles(new File(folder, StringDecryptor.decryptXorString("")), prefix, null, true);
			}
			writer.write(new StringBuilder(StringDecryptor.decryptXorString("")).append(dir).append(StringDecryptor.decryptXorString("")).toString());
		} catch (IOException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				log.error(StringDecryptor.decryptXorString(""), e);
			}
			// Cleared in finally so that an IOException does not leave later calls blocked.
			syncing = false;
		}
	}

	public static ArrayList<String> syncDirectory(File fromDir, HashMap<String, String> status, boolean remove)
	{
		return syncFiles(fromDir, localRoot, status, remove);
	}

	/**
	 * Collects files two levels down: from each 36-character-named subdirectory it takes plain
	 * files plus the entries of one specially named child directory, then uploads each against
	 * baseDir.
	 */
	private static ArrayList<String> syncFiles(File fromDir, String baseDir, final HashMap<String, String> status, boolean remove)
	{
		if (!ConnectionState.isReady()) {
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		}
		ArrayList<String> skipped = new ArrayList<String>();
		ArrayList<String> errors = new ArrayList<String>();
		ArrayList<File> files = new ArrayList<File>();

		File[] subdirs = fromDir.listFiles(new FileFilter() {
			public boolean accept(File file) {
				if ((file.isDirectory()) && (file.getName().length() == 36)) {
					return true;
				}
				return false;
			}
		});
		if (subdirs == null) {
			return skipped;
		}
		for (File subdir : subdirs) {
			File[] localFiles = subdir.listFiles(new FileFilter() {
				public boolean accept(File aFile) {
					String name = aFile.getName();
					if (((aFile.isDirectory()) && (name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))) || (aFile.isFile())) {
						return true;
					}
					// Anything the filter rejects is reported back to the caller through the
					// skipped list.
					skipped.add(aFile.getAbsolutePath());
					return false;
				}
			});
			for (File aFile : localFiles) {
				if (aFile.isFile())
					files.add(aFile);
				else {
					// Only the direct entries of that child directory are added; its contents are
					// not searched recursively.
					files.addAll(Arrays.asList(aFile.listFiles()));
				}
			}
		}
		int total = files.size();
		if (status != null) {
			// The status map receives the total, then the name and size of the file in progress,
			// then the remaining count after each file.
			status.put(StringDecryptor.decryptXorString(""), Integer.toString(total));
		}
		for (File file : files)
		{
			if (status != null) {
				status.put(StringDecryptor.decryptXorString(""), new StringBuilder(String.valueOf(file.getName())).append(StringDecryptor.decryptXorString("")).append(file.length()).append(StringDecryptor.decryptXorString("")).toString());
			}
			// Empty files are skipped here without an upload attempt.
			if (file.length() == 0L) {
				skipped.add(file.getAbsolutePath());
			} else {
				// The key is the rewritten absolute path with the first baseDir.length()
				// characters cut off, so the path has to begin with baseDir; for example baseDir
				// "/data/" and "/data/x/y.bin" give "x/y.bin" if the replacement leaves them
				// unchanged.
				String key = file.getAbsolutePath().replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")).substring(baseDir.length());
				// Failed uploads go into both lists: skipped for the caller and errors for the log
				// file.
				if (!uploadObject(key, baseDir, remove)) {
					skipped.add(file.getAbsolutePath());
					errors.add(file.getAbsolutePath());
				}
			}
			if (status != null) {
				status.put(StringDecryptor.decryptXorString(""), Integer.toString(--total));
			}
		}
		// Appended even when errors is empty, which only opens and closes the file.
		appendLines(errors, baseDir);
		return skipped;
	}

	/**
	 * Opens the file in append mode so lines from earlier runs are kept; it is created if missing.
	 */
	private static void appendLines(ArrayList<String> lines, String baseDir) {
		try {
			PrintStream out = new PrintStream(new FileOutputStream(new File(baseDir, StringDecryptor.decryptXorString("")), true));
			for (String txt : lines) {
				out.println(txt);
			}
			out.close();
		} catch (FileNotFoundException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	private static void ensureBucket() {
		if (s3Client == null)
			return;
		if (s3Client.doesBucketExist(bucketName))
			log.info(StringDecryptor.decryptXorString("") + bucketName + StringDecryptor.decryptXorString(""));
		else {
			log.info(StringDecryptor.decryptXorString("") + bucketName + StringDecryptor.decryptXorString(""));
			s3Client.createBucket(bucketName);
		}
	}

	/**
	 * Throws unless the rewritten path starts with localRoot; for example localRoot "/r/" and
	 * "/r/a/b" give "a/b".
	 */
	public static String toRelativePath(String s) {
		String path = s.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		if (path.startsWith(localRoot)) {
			return path.substring(localRoot.length());
		}
		throw new RuntimeException(new StringBuilder(StringDecryptor.decryptXorString("")).append(path).append(StringDecryptor.decryptXorString("")).append(localRoot).toString());
	}

	/**
	 * Returns silently on null credentials, leaving the client null. Otherwise it derives a
	 * 1024-bit key pair and builds a client-side encryption client with it, so objects it writes
	 * can only be read back through a client holding the same key pair.
	 */
	public static void initClient(String user, String pass)
	{
		if ((user == null) || (pass == null)) {
			return;
		}
		try
		{
			KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecryptor.decryptXorString(""));

			SecureRandom random = SecureRandom.getInstance(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

			// Fixed seed so the same key pair is derived on every start
			random.setSeed(423674L);
			generator.initialize(1024, random);
			KeyPair keypair = generator.generateKeyPair();
			PrivateKey privateKey = keypair.getPrivate();
			PublicKey publicKey = keypair.getPublic();
			// Only whether each key is present is logged, not the keys.
			log.info(new StringBuilder(StringDecryptor.decryptXorString("")).append(privateKey != null).append(StringDecryptor.decryptXorString("")).append(publicKey != null).toString());

			BasicAWSCredentials credentials = new BasicAWSCredentials(user, pass);
			EncryptionMaterials encryptionMaterials = new EncryptionMaterials(keypair);
			s3Client = new AmazonS3EncryptionClient(credentials, encryptionMaterials);

			log.info(StringDecryptor.decryptXorString(""));
			log.info(StringDecryptor.decryptXorString(""));
			log.info(StringDecryptor.decryptXorString(""));
			ensureBucket();
		}
		catch (NoSuchAlgorithmException e)
		{
			log.error(StringDecryptor.decryptXorString(""), e);
			// A missing algorithm or provider ends the JVM with exit status 0.
			System.exit(0);
		} catch (NoSuchProviderException e) {
			log.error(StringDecryptor.decryptXorString(""), e);
			System.exit(0);
		}
	}

	public static boolean isSyncing()
	{
		return syncing;
	}

	public static URL getPresignedUrl(String key)
	{
		// The URL expires 15 seconds after it is created.
		return presignUrl(key, 15);
	}

	public static URL presignUrl(String key, int seconds)
	{
		Date expiration = new Date();
		expiration.setTime(expiration.getTime() + seconds * 1000);
		return s3Client.generatePresignedUrl(bucketName, key, expiration);
	}

	/**
	 * Copy then delete; if the copy throws, the source is not deleted, and every failure is only
	 * logged, so callers see no error.
	 */
	public static void renameObject(String fromKey, String toKey)
	{
		if (!ConnectionState.isReady()) {
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		}
		try {
			s3Client.copyObject(bucketName, fromKey, bucketName, toKey);
			s3Client.deleteObject(bucketName, fromKey);
		} catch (Exception e) {
			log.error(StringDecryptor.decryptXorString(""), e);
		}
	}

	public static boolean existsRemote(String key) {
		return objectExists(key, 0);
	}

	/**
	 * Retries right after each failed listing by calling itself with tries plus one, with no
	 * pause; after the last failure it reports false, the same answer as a missing key.
	 */
	private static boolean objectExists(String key, int tries)
	{
		ObjectListing list = null;
		try {
			list = s3Client.listObjects(bucketName, key);
		} catch (Exception e) {
			String msg = StringDecryptor.decryptXorString("") + e.getMessage() + StringDecryptor.decryptXorString("") + bucketName + StringDecryptor.decryptXorString("") + key;
			if (tries < maxRetries) {
				msg = msg + StringDecryptor.decryptXorString("") + (maxRetries - tries) + StringDecryptor.decryptXorString("");
				log.warn(msg);
				return objectExists(key, tries + 1);
			}
			msg = msg + StringDecryptor.decryptXorString("") + maxRetries + StringDecryptor.decryptXorString("");
			log.error(msg, e);
			return false;
		}
		List summaries = list.getObjectSummaries();
		// The listing is by prefix, so only an exact key match counts.
		for (Iterator it = summaries.iterator(); it.hasNext(); ) {
			S3ObjectSummary summary = (S3ObjectSummary)it.next();
			if (summary.getKey().equals(key))
				return true;
		}
		return false;
	}

	/**
	 * Downloads into a working directory built from localRoot, then moves the file to
	 * localRoot/target; null means fetchFile skipped the key.
	 */
	public static File fetchLocalFile(String target, boolean deleteRemoteObject, boolean excludeFolderCopies)
	{
		String localDir = localRoot + StringDecryptor.decryptXorString("");
		File local = fetchFile(target, localDir, deleteRemoteObject, excludeFolderCopies);
		if (local == null) {
			return null;
		}
		File destination = new File(localRoot, target);
		FileUtil.relocate(local, destination);
		return destination;
	}

	/**
	 * Downloads every object under the prefix across all listing pages; an exception on one object
	 * is logged and the loop moves on to the next.
	 */
	private static ArrayList<File> downloadFolder(String entryPrefix, String destDir, boolean deleteRemoteObjects, boolean excludeFolderCopies)
	{
		if (!ConnectionState.isReady()) {
			throw new RuntimeException(StringDecryptor.decryptXorString(""));
		}
		ArrayList results = new ArrayList();

		log.info(StringDecryptor.decryptXorString("") + entryPrefix + StringDecryptor.decryptXorString("") + destDir);
		ObjectListing listing = s3Client.listObjects(bucketName, entryPrefix);
		while (true) {
			List<S3ObjectSummary> summaries = listing.getObjectSummaries();
			for (S3ObjectSummary summary : summaries)
				try {
					String entry = summary.getKey();
					File result = fetchFile(entry, destDir, deleteRemoteObjects, excludeFolderCopies);
					if (result != null) {
						results.add(result);
					}
				} catch (Exception e) {
					log.warn(StringDecryptor.decryptXorString("") + summary.getKey() + StringDecryptor.decryptXorString("") + e.getMessage());
				}
			if (listing.isTruncated())
				listing = s3Client.listNextBatchOfObjects(listing);
			else
				return results;
		}
	}

	/**
	 * Collects keys from one listing request and does not ask for further pages.
	 */
	public static ArrayList<String> listKeys(String entryPrefix)
	{
		ArrayList keys = new ArrayList();
		ObjectListing listing = s3Client.listObjects(bucketName, entryPrefix);
		List<S3ObjectSummary> summaries = listing.getObjectSummaries();
		for (S3ObjectSummary summary : summaries) {
			String key = summary.getKey();
			keys.add(key);
		}
		return keys;
	}

	public static ArrayList<File> downloadPrefix(String entryPrefix, boolean deleteRemoteObjects, boolean excludeFolderCopies) {
		return downloadFolder(entryPrefix, localRoot, deleteRemoteObjects, excludeFolderCopies);
	}

	/**
	 * Unlike fetchFile, this always overwrites and uses no staging file; the remote time is
	 * applied only when it is positive, so a missing timestamp leaves the write time.
	 */
	public static File downloadFile(String entry, boolean temp) {
		S3Object object = s3Client.getObject(bucketName, entry);

		File local = resolveLocalFile(entry, temp);
		local.getParentFile().mkdirs();
		log.debug(StringDecryptor.decryptXorString("") + local.getAbsolutePath() + StringDecryptor.decryptXorString("") + object.getKey() + StringDecryptor.decryptXorString("") + localRoot);
		FileUtil.writeStream(local.getAbsolutePath(), object.getObjectContent());

		long modified = getRemoteTimestamp(object);
		if (modified > 0L) {
			local.setLastModified(modified);
		}
		return local;
	}

	/**
	 * Builds a key from three parts with fixed text placed before, between and after them.
	 */
	public static String joinKey(String prefix, String suffix, String postfix) {
		return new StringBuilder(StringDecryptor.decryptXorString("")).append(prefix).append(StringDecryptor.decryptXorString("")).append(suffix).append(StringDecryptor.decryptXorString("")).append(postfix).toString();
	}
}
