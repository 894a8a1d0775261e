package com.linecorp.game.commons.android;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * SharedKeyChain의 경로는 외부 저장소의 ZW4U99SQQ3.com.linecorp.trident.shared 이다.
 * 파일명은 com.linecorp.trident.keychain 이다.
 * 여기에 저장되는 것은 uuid 값이다. 이 uuid 값은 AES256을 써서 encrypt, decrypt를 한다.
 * 
 * SharedKeyChain을 공유하는 게임이어야 하기 때문에, 쓰기 전에는 파일 동기화를 해야 한다. 따라서 여기서는 파일락을 쓴다.
 * 읽어온 uuid는 in-memory 캐쉬에 둔다.
 */

public class UUIDManager {
	private static final String TAG = UUIDManager.class.getName();
	private static final String UUID_KEY = "com.linecorp.trident.uuid";
	
	private static final String FNAME_SD_SUBDIR = "/ZW4U99SQQ3.com.linecorp.trident.shared";
	private static final String FNAME = "com.linecorp.trident.keychain";
	
	/**
	 * get holds this lock and then init takes the class monitor, so the first load runs under
	 * both.
	 */
	private static final Object sInstanceLock = new Object();
	
	private static final int MAX_RETRY_TIMES = 5;
	private static final int SLEEP_TIME_MILLISECONDS = 100;
	
	/* 일단은 여기에 저장하고 */
	private static String mUUID;
	
	private UUIDManager() {
		
	}

	/**
	 * Return the uuid on SharedKeyChain.
	 * If the file doesn't exist, generate and write as a file on SD card.
	 */
	private synchronized static String init(Context context) {
		if (mUUID == null) {
			mUUID = loadFromSharedKeyChain();
			
			Log.d(TAG, "loadFromSharedKeyChain uuid:" + mUUID);
			// A failed store leaves mUUID null, so the next get tries to load and store again.
			if (mUUID == null) {
				mUUID = makeAndSave();
			}
		}
		return mUUID;
	}
	
	/**
	 * Returns the cached uuid, loading or creating it on first use.
	 */
	public static String get(Context context) {
		synchronized (sInstanceLock) {
			if (mUUID == null) {
				return init(context);
			}
			return mUUID;
		}
	}
	
	private static String makeAndSave() {
		String uuid = null;
		if (mUUID == null) {
			// Only reached with mUUID null from init, so this always makes a new 32-character hex
			// id.
			uuid = UUID.randomUUID().toString().replaceAll("-", "");
		}
		else {
			uuid = mUUID;
		}
		
		Log.d(TAG, "makeAndSave uuid:" + uuid);
		
		boolean success = storeUUIDToSharedKeyChain(uuid);
		
		if (success) {
			return uuid;
		}
		else {
			uuid = null;
			mUUID = null;
		}
		return null;
	}

	private static String loadFromSharedKeyChain() {
		File file = new File(getSharedKeyChainPath(), FNAME);
		if (file.exists()) {
			byte[] byteBuffer = new byte[(int) file.length()];
			RandomAccessFile randomAccessFile = null;
			try {
				randomAccessFile = new RandomAccessFile(file, "r");
				randomAccessFile.readFully(byteBuffer);
				// A null result is treated like a missing file, and init then writes a new uuid.
				byte[] decryptedByte = AES256.getInstance().decrypt(byteBuffer);
				if (decryptedByte != null) {
					String jsonData = new String(decryptedByte);
					JSONTokener tokener = new JSONTokener(jsonData);
					JSONObject jsonObject = (JSONObject) tokener.nextValue();
					return jsonObject.getString(UUID_KEY);
				}
			} catch (IOException e) {
				Log.e(TAG, "Failed to read file. " + e);
			} catch (JSONException e) {
				Log.e(TAG, "Failed to parse json data. " + e);
			} finally {
				if (randomAccessFile != null) {
					try {
						randomAccessFile.close();
					} catch (IOException ignored) {}
				}
			}
		}
		return null;
	}
	
	private static boolean storeUUIDToSharedKeyChain(String uuid) {
		boolean isWritten = false;
		FileLock fileLock = null;
		File targetFile = new File(getSharedKeyChainPath(), FNAME);
		// Opening with "rw" creates the file but not its directories.
		targetFile.getParentFile().mkdirs();
		RandomAccessFile randomAccessFile = null;
		try {
			randomAccessFile = new RandomAccessFile(targetFile, "rw");
			
			JSONObject jsonObject = new JSONObject().put(UUID_KEY, uuid);
			String jsonData = jsonObject.toString();
			// Encrypting before taking the lock keeps the lock held only for the write.
			byte[] encryptedData = AES256.getInstance().encrypt(jsonData.getBytes());
			
			// retry the lock a few times, since other games may hold it
			for(int i = 0; i < MAX_RETRY_TIMES && fileLock == null; i++) {
				fileLock = randomAccessFile.getChannel().tryLock();
				if (fileLock == null) {
					Thread.sleep(SLEEP_TIME_MILLISECONDS);
				}
			}
			
			if (encryptedData != null && fileLock != null) {
				randomAccessFile.write(encryptedData);
				randomAccessFile.setLength(encryptedData.length);
				isWritten = true;
			}
		} catch (IOException e) {
			Log.e(TAG, "Failed to write file. " + e);
		} catch (JSONException e) {
			Log.e(TAG, "Failed to create json data. " + e);
		} catch (InterruptedException e) {
			Log.e(TAG, "Sleep interrupted. " + e);
		} finally {
			try {
				// The lock is released before the channel is closed by randomAccessFile.close().
				if (fileLock != null && fileLock.isValid()) {
					fileLock.release();
				}
				
				if (randomAccessFile != null) {
					randomAccessFile.close();
				}
			} catch (IOException ignored) {}
		}
		
		return isWritten;
	}
	
	private static String getSharedKeyChainPath() {
		// Uses the external storage root so that other games reading this path share one uuid.
		return (Environment.getExternalStorageDirectory().getAbsolutePath()) + FNAME_SD_SUBDIR;
	}
	
}
