/*
 * Stand-in for the camera cloud and the cameras behind it, the host that the VMS SDK's native
 * library (libvmscloudsdk and the ffmpeg libraries) talks to and that can't be had here. The
 * Robolectric shadows ShadowVMSSDKContext and ShadowVMSSDKPlayer hand the SDK's native calls to
 * it. Its state lives in the stand-in backend's Store, so each test starts from a fresh cloud:
 * - "users" (AccountEndpoints): a cloud account is a user's "vsMachineAccount" {account, password}.
 *   Its enterprise, root project and root region are that user's (ids from the user id).
 * - "machines" (MonitorEndpoints): the cameras the cloud knows; a camera's SDK device id is the
 *   record's "manufacturerDeviceId" (numeric). Its SD card is a storage with the same id.
 * - "camera_recordings": what a camera's SD card holds: "deviceId" (manufacturerDeviceId),
 *   "startTime", "endTime" (epoch seconds), "videoType" (number, default 1).
 * - "camera_sessions" (logged-in SDK contexts) and "camera_states" (per camera: flip type, last
 *   motor command) are its own.
 * Answers to requests and player events come on the cloud's own thread after a round trip of
 * device time (SystemClock), as the native library's do. A player streams while it plays: data
 * statistics every second, the play time of a playback, a recording file that grows, a snapshot
 * that is a real small JPEG.
 */
package standin.camera;

import android.os.SystemClock;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.media.rendercomponent.RenderComponent;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKEnterprise;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorage;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorageList;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import standin.server.StandInServer;
import standin.server.Store;

public final class CameraCloud {

    public static final int OK = 0;
    public static final int ERR_LOGIN = -1;
    public static final int ERR_NOT_LOGGED_IN = -2;
    public static final int ERR_NOT_FOUND = -3;
    public static final int ERR_ARGUMENT = -4;
    public static final int ERR_STATE = -6;

    /** Player status as onPlayStatusChange and getPlayStatus report it. */
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSED = 3;

    /** Bytes per second of the streams: quality 0 fluent, 1 clear. */
    static final int[] BYTE_RATE = {64_000, 256_000};
    static final int[] SPEAKER_SAMPLE_RATES = {16000, 8000};
    /** Device time (ms) of a request to the cloud and its answer. */
    static final long ROUND_TRIP = 100;

    private static final AtomicLong POINTERS = new AtomicLong(0x7C000000L);
    private static final Map<Long, Player> PLAYERS = new ConcurrentHashMap<>();
    /** What the cloud's thread has to do, by the device time (SystemClock.uptimeMillis) it is due. */
    private static final PriorityQueue<Due> QUEUE = new PriorityQueue<>();
    private static final AtomicLong ORDER = new AtomicLong();
    private static Thread thread;
    private static long lastSeen;

    private CameraCloud() {
    }

    private static final class Due implements Comparable<Due> {
        final long at;
        final long order = ORDER.incrementAndGet();
        final Runnable task;

        Due(long at, Runnable task) {
            this.at = at;
            this.task = task;
        }

        @Override
        public int compareTo(Due other) {
            return at != other.at ? Long.compare(at, other.at) : Long.compare(order, other.order);
        }
    }

    static Store store() {
        return StandInServer.start().store();
    }

    static long newPointer() {
        return POINTERS.incrementAndGet();
    }

    /**
     * Runs the task on the cloud's thread once the device clock reaches the time: answers take a
     * network round trip of the device's time (under Robolectric that time passes only as the host
     * lets the main looper run on), and come on another thread, as the native library's do.
     */
    static void at(long deviceTime, Runnable task) {
        synchronized (QUEUE) {
            now();
            QUEUE.add(new Due(deviceTime, task));
            if (thread == null) {
                thread = new Thread(CameraCloud::run, "camera-cloud");
                thread.setDaemon(true);
                thread.start();
            }
            QUEUE.notifyAll();
        }
    }

    static void later(Runnable task) {
        at(SystemClock.uptimeMillis() + ROUND_TRIP, task);
    }

    /**
     * The device time; when it has gone back, the device was started afresh (Robolectric starts
     * each test at the same time) and what was due for the earlier run is dropped.
     */
    private static long now() {
        long now = SystemClock.uptimeMillis();
        if (now < lastSeen) {
            QUEUE.clear();
        }
        lastSeen = now;
        return now;
    }

    private static void run() {
        while (true) {
            Due next;
            synchronized (QUEUE) {
                next = QUEUE.peek();
                if (next == null || next.at > now()) {
                    try {
                        QUEUE.wait(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                QUEUE.poll();
            }
            try {
                next.task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** An asynchronous request: 0 now, the answer to the listener later. */
    static <T> int request(VMSReqListener<T> listener, Supplier<VMSSDKResponse<T>> answer) {
        later(() -> {
            VMSSDKResponse<T> response;
            synchronized (store()) {
                response = answer.get();
            }
            listener.callBack(response);
        });
        return OK;
    }

    static <T> VMSSDKResponse<T> error(int code) {
        return new VMSSDKResponse<>(code, null);
    }

    // ---------------------------------------------------------------- accounts and sessions

    static Map<String, Object> session(long context) {
        List<Map<String, Object>> rows = store().select("camera_sessions", row -> Long.valueOf(context).equals(row.get("context")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static Map<String, Object> user(Map<String, Object> session) {
        return store().find("users", session.get("userId"));
    }

    static VMSSDKResponse<Void> login(String account, String password, long context) {
        store().table("camera_sessions").removeIf(row -> Long.valueOf(context).equals(row.get("context")));
        for (Map<String, Object> user : store().table("users")) {
            Object machineAccount = user.get("vsMachineAccount");
            if (machineAccount instanceof Map && account.equals(((Map<?, ?>) machineAccount).get("account"))) {
                if (!String.valueOf(((Map<?, ?>) machineAccount).get("password")).equals(password)) {
                    return error(ERR_LOGIN);
                }
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("context", context);
                session.put("userId", user.get("id"));
                session.put("account", account);
                store().insert("camera_sessions", session);
                return new VMSSDKResponse<>(OK, null);
            }
        }
        return error(ERR_LOGIN);
    }

    static void logout(long context) {
        synchronized (store()) {
            store().table("camera_sessions").removeIf(row -> Long.valueOf(context).equals(row.get("context")));
        }
    }

    private static int userNumber(Map<String, Object> session) {
        return Integer.parseInt(String.valueOf(session.get("userId")));
    }

    private static String rootProjectId(Map<String, Object> session) {
        return "P" + session.get("userId");
    }

    static VMSSDKResponse<List<VMSSDKEnterprise>> enterprises(long context) {
        Map<String, Object> session = session(context);
        if (session == null) {
            return error(ERR_NOT_LOGGED_IN);
        }
        Map<String, Object> user = user(session);
        String name = user == null ? String.valueOf(session.get("account")) : String.valueOf(user.get("mobile"));
        List<VMSSDKEnterprise> list = new ArrayList<>();
        list.add(new VMSSDKEnterprise(userNumber(session), "E" + session.get("userId"), name,
                rootProjectId(session), name, null, true));
        return new VMSSDKResponse<>(OK, list);
    }

    static int setEnterprise(int enterpriseId, long context) {
        synchronized (store()) {
            Map<String, Object> session = session(context);
            if (session == null) {
                return ERR_NOT_LOGGED_IN;
            }
            if (enterpriseId != userNumber(session)) {
                return ERR_NOT_FOUND;
            }
            session.put("enterpriseId", enterpriseId);
            return OK;
        }
    }

    static VMSSDKResponse<List<VMSSDKProject>> rootProjects(long context) {
        Map<String, Object> session = session(context);
        if (session == null) {
            return error(ERR_NOT_LOGGED_IN);
        }
        if (session.get("enterpriseId") == null) {
            return error(ERR_STATE);
        }
        return new VMSSDKResponse<>(OK, Collections.singletonList(new VMSSDKProject(rootProjectId(session))));
    }

    static VMSSDKResponse<Void> setProject(String projectId, long context) {
        synchronized (store()) {
            Map<String, Object> session = session(context);
            if (session == null) {
                return error(ERR_NOT_LOGGED_IN);
            }
            if (!rootProjectId(session).equals(projectId)) {
                return error(ERR_NOT_FOUND);
            }
            session.put("projectId", projectId);
            return new VMSSDKResponse<>(OK, null);
        }
    }

    static VMSSDKResponse<List<VMSSDKRegion>> rootRegions(String projectId, long context) {
        Map<String, Object> session = session(context);
        if (session == null) {
            return error(ERR_NOT_LOGGED_IN);
        }
        if (!rootProjectId(session).equals(projectId)) {
            return error(ERR_NOT_FOUND);
        }
        return new VMSSDKResponse<>(OK, Collections.singletonList(new VMSSDKRegion(userNumber(session), 0,
                String.valueOf(session.get("account")), projectId, 0, 0, false, 0, null, null)));
    }

    // ---------------------------------------------------------------- cameras

    /** The camera the backend knows under this SDK device id, or null. */
    static Map<String, Object> camera(String deviceId) {
        if (deviceId == null) {
            return null;
        }
        for (Map<String, Object> machine : store().table("machines")) {
            if (deviceId.equals(String.valueOf(machine.get("manufacturerDeviceId")))) {
                return machine;
            }
        }
        return null;
    }

    /** The camera's own settings (flip, motor), created on first use. */
    static Map<String, Object> state(String deviceId) {
        Map<String, Object> state = store().find("camera_states", deviceId);
        if (state == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", deviceId);
            row.put("flipType", 0);
            row.put("moving", false);
            state = store().insert("camera_states", row);
        }
        return state;
    }

    /** ERR_NOT_LOGGED_IN, ERR_NOT_FOUND or OK for a request about a camera. */
    static int check(String deviceId, long context) {
        if (session(context) == null) {
            return ERR_NOT_LOGGED_IN;
        }
        return camera(deviceId) == null ? ERR_NOT_FOUND : OK;
    }

    static VMSSDKResponse<VMSDeviceModuleSpec> moduleSpec(String deviceId, long context) {
        int code = check(deviceId, context);
        return code != OK ? error(code) : new VMSSDKResponse<>(OK, new VMSDeviceModuleSpec(true));
    }

    static VMSSDKResponse<VMSAudioCapability> audioCapability(String deviceId, long context) {
        int code = check(deviceId, context);
        if (code != OK) {
            return error(code);
        }
        return new VMSSDKResponse<>(OK, new VMSAudioCapability(
                new VMSAudioCapability.SpeakerInfo(SPEAKER_SAMPLE_RATES.clone()),
                new VMSAudioCapability.MicrophoneInfo(1, 1)));
    }

    static VMSSDKResponse<Integer> flipType(String deviceId, long context) {
        int code = check(deviceId, context);
        return code != OK ? error(code) : new VMSSDKResponse<>(OK, (Integer) state(deviceId).get("flipType"));
    }

    static VMSSDKResponse<Void> setFlipType(int type, String deviceId, long context) {
        int code = check(deviceId, context);
        if (code != OK) {
            return error(code);
        }
        if (type < 0 || type > 3) {
            return error(ERR_ARGUMENT);
        }
        state(deviceId).put("flipType", type);
        return new VMSSDKResponse<>(OK, null);
    }

    static VMSSDKResponse<Void> motorMove(int pan, int tilt, int zoom, String deviceId, long context) {
        int code = check(deviceId, context);
        if (code != OK) {
            return error(code);
        }
        Map<String, Object> state = state(deviceId);
        state.put("moving", true);
        state.put("pan", pan);
        state.put("tilt", tilt);
        state.put("zoom", zoom);
        return new VMSSDKResponse<>(OK, null);
    }

    static VMSSDKResponse<Void> motorStop(String deviceId, long context) {
        int code = check(deviceId, context);
        if (code != OK) {
            return error(code);
        }
        state(deviceId).put("moving", false);
        return new VMSSDKResponse<>(OK, null);
    }

    /** One storage per camera: its SD card, known by the camera's id. */
    static VMSSDKResponse<List<VMSSDKStorageList>> storages(List<Long> ids, long context) {
        if (session(context) == null) {
            return error(ERR_NOT_LOGGED_IN);
        }
        List<VMSSDKStorageList> lists = new ArrayList<>();
        for (Long id : ids) {
            if (camera(String.valueOf(id)) == null) {
                return error(ERR_NOT_FOUND);
            }
            lists.add(new VMSSDKStorageList(Collections.singletonList(new VMSSDKStorage(id))));
        }
        return new VMSSDKResponse<>(OK, lists);
    }

    /** The recordings on the storage for the local day that holds the given second. */
    static VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideo(String deviceId, String storageId, long daySecond, long context) {
        int code = check(deviceId, context);
        if (code != OK) {
            return error(code);
        }
        if (!deviceId.equals(storageId)) {
            return error(ERR_NOT_FOUND);
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(daySecond * 1000L);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long dayStart = day.getTimeInMillis() / 1000L;
        long dayEnd = dayStart + 24 * 3600;
        List<VMSSDKSearchVideoResult> results = new ArrayList<>();
        for (Map<String, Object> clip : recordings(deviceId)) {
            long start = ((Number) clip.get("startTime")).longValue();
            long end = ((Number) clip.get("endTime")).longValue();
            if (start < dayEnd && end > dayStart) {
                Object type = clip.get("videoType");
                results.add(new VMSSDKSearchVideoResult(Math.max(start, dayStart), Math.min(end, dayEnd),
                        new int[]{type instanceof Number ? ((Number) type).intValue() : 1}));
            }
        }
        return new VMSSDKResponse<>(OK, results);
    }

    static List<Map<String, Object>> recordings(String deviceId) {
        List<Map<String, Object>> clips = store().select("camera_recordings", row -> deviceId.equals(String.valueOf(row.get("deviceId"))));
        clips.sort((a, b) -> Long.compare(((Number) a.get("startTime")).longValue(), ((Number) b.get("startTime")).longValue()));
        return clips;
    }

    // ---------------------------------------------------------------- players

    /** A native player made by createPlayerNative: type 0 plays (live or back), type 1 talks. */
    static VMSSDKPlayer createPlayer(String deviceId, int type, long context) {
        try {
            long pointer = newPointer();
            Constructor<VMSSDKPlayer> constructor = VMSSDKPlayer.class.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            VMSSDKPlayer player = constructor.newInstance(pointer);
            Map<String, Object> session = session(context);
            PLAYERS.put(pointer, new Player(pointer, player, type, deviceId, context,
                    session == null ? null : session.get("id")));
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Player player(long pointer) {
        return PLAYERS.get(pointer);
    }

    static void forget(long pointer) {
        Player player = PLAYERS.remove(pointer);
        if (player != null) {
            player.stop();
        }
    }

    /** One native player and what it is doing. */
    static final class Player {
        final long pointer;
        final VMSSDKPlayer real;
        final int type;
        final String deviceId;
        final long context;
        final Object sessionId;
        volatile VMSSDKPlayer.PlayerCallback callback;
        volatile int status = STATUS_STOPPED;
        int quality;
        long received;
        private boolean streaming;
        private int stream;
        private long nextTick;
        // playback
        List<Map<String, Object>> clips = Collections.emptyList();
        long position;
        long end;
        int speed = 1;
        // recording
        private OutputStream record;
        private String recordPath;
        private long recordSeconds;
        // talk
        boolean talking;

        Player(long pointer, VMSSDKPlayer real, int type, String deviceId, long context, Object sessionId) {
            this.pointer = pointer;
            this.real = real;
            this.type = type;
            this.deviceId = deviceId;
            this.context = context;
            this.sessionId = sessionId;
        }

        /** The session that made the player is still logged in, and the camera still known. */
        boolean reachable() {
            synchronized (store()) {
                Map<String, Object> session = session(context);
                return sessionId != null && session != null && sessionId.equals(session.get("id")) && camera(deviceId) != null;
            }
        }

        void event(java.util.function.Consumer<VMSSDKPlayer.PlayerCallback> event) {
            later(() -> {
                VMSSDKPlayer.PlayerCallback cb = callback;
                if (cb != null) {
                    event.accept(cb);
                }
            });
        }

        int startLive() {
            if (!reachable()) {
                event(cb -> cb.onPlayStatusChange(STATUS_STOPPED, ERR_NOT_FOUND));
                return ERR_NOT_FOUND;
            }
            play();
            return OK;
        }

        int startPlayback(String storageId, long start, long end, int speed) {
            if (!reachable() || !deviceId.equals(storageId)) {
                event(cb -> cb.onPlayStatusChange(STATUS_STOPPED, ERR_NOT_FOUND));
                return ERR_NOT_FOUND;
            }
            synchronized (store()) {
                clips = recordings(deviceId);
            }
            this.position = start;
            this.end = end;
            this.speed = Math.max(1, speed);
            if (!seekToRecording()) {
                event(cb -> cb.onPlayStatusChange(STATUS_STOPPED, ERR_NOT_FOUND));
                return ERR_NOT_FOUND;
            }
            play();
            return OK;
        }

        /** Moves the play position to recorded time at or after it; false when none is left. */
        private boolean seekToRecording() {
            for (Map<String, Object> clip : clips) {
                long clipStart = ((Number) clip.get("startTime")).longValue();
                long clipEnd = ((Number) clip.get("endTime")).longValue();
                if (position < clipEnd) {
                    position = Math.max(position, clipStart);
                    return position < end;
                }
            }
            return false;
        }

        private synchronized void play() {
            status = STATUS_PLAYING;
            event(cb -> cb.onPlayStatusChange(STATUS_PLAYING, OK));
            // The stream's first frame makes the render component show its video view.
            later(this::showVideo);
            if (!streaming) {
                streaming = true;
                int current = ++stream;
                nextTick = SystemClock.uptimeMillis() + 1000;
                at(nextTick, () -> tick(current));
            }
        }

        private void showVideo() {
            try {
                Field field = VMSSDKPlayer.class.getDeclaredField("mRenderComponent");
                field.setAccessible(true);
                RenderComponent renderComponent = (RenderComponent) field.get(real);
                if (renderComponent != null) {
                    renderComponent.notifyProgramAdd(0);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** One second of stream; the next is due a second of device time later. */
        private synchronized void tick(int current) {
            if (!streaming || current != stream) {
                return;
            }
            if (!reachable()) {
                stop();
                return;
            }
            nextTick += 1000;
            at(nextTick, () -> tick(current));
            if (status != STATUS_PLAYING) {
                return;
            }
            int rate = BYTE_RATE[quality] * speed;
            received += rate;
            long size = received;
            VMSSDKPlayer.PlayerCallback cb = callback;
            if (cb == null) {
                return;
            }
            cb.onDataRecv(new TPByteArrayJNI(pointer, rate));
            cb.onDataStatistics(size, rate);
            if (end > 0) {
                position += speed;
                if (!seekToRecording()) {
                    status = STATUS_STOPPED;
                    cb.onPlayStatusChange(STATUS_STOPPED, OK);
                    return;
                }
                cb.onPlayTimeUpdate(position);
            }
            if (record != null) {
                try {
                    // Each second appends rate / 64 zero bytes after the lone ftyp box written in
                    // startRecord, for example 64000 / 64 = 1000 bytes at quality 0 and speed 1.
                    // The file never gets moov or mdat boxes, so unlike a real MP4 recording it
                    // won't play as video.
                    record.write(new byte[rate / 64]);
                    record.flush();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                cb.onRecordDurationUpdate(++recordSeconds);
            }
        }

        synchronized int pause() {
            if (status != STATUS_PLAYING) {
                return ERR_STATE;
            }
            status = STATUS_PAUSED;
            event(cb -> cb.onPlayStatusChange(STATUS_PAUSED, OK));
            return OK;
        }

        synchronized int resume() {
            if (status != STATUS_PAUSED) {
                return ERR_STATE;
            }
            status = STATUS_PLAYING;
            event(cb -> cb.onPlayStatusChange(STATUS_PLAYING, OK));
            return OK;
        }

        synchronized int stop() {
            stopRecord();
            streaming = false;
            talking = false;
            status = STATUS_STOPPED;
            return OK;
        }

        synchronized int changeQuality(int quality) {
            if (quality < 0 || quality >= BYTE_RATE.length) {
                return ERR_ARGUMENT;
            }
            this.quality = quality;
            event(cb -> cb.onChangeQuality(quality));
            return OK;
        }

        synchronized int setSpeed(int up, int down) {
            if (up <= 0 || down <= 0) {
                return ERR_ARGUMENT;
            }
            speed = Math.max(1, up / down);
            return OK;
        }

        /** Writes the current frame as a JPEG at the path. */
        synchronized int snapshot(String path) {
            if (status == STATUS_STOPPED) {
                event(cb -> cb.onSnapshot(ERR_STATE, path));
                return ERR_STATE;
            }
            long frame = end > 0 ? position : received;
            later(() -> {
                int code = writeJpeg(new File(path), frame) ? OK : ERR_STATE;
                VMSSDKPlayer.PlayerCallback cb = callback;
                if (cb != null) {
                    cb.onSnapshot(code, path);
                }
            });
            return OK;
        }

        synchronized int startRecord(String path) {
            if (status == STATUS_STOPPED || record != null) {
                return ERR_STATE;
            }
            try {
                File file = new File(path);
                file.getParentFile().mkdirs();
                record = new FileOutputStream(file);
                // An MP4 file starts with its "ftyp" box.
                record.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            } catch (IOException e) {
                record = null;
                event(cb -> cb.onRecordStatusChange(0, ERR_STATE, path));
                return ERR_STATE;
            }
            recordPath = path;
            recordSeconds = 0;
            event(cb -> cb.onRecordStatusChange(1, OK, path));
            return OK;
        }

        synchronized int stopRecord() {
            if (record == null) {
                return ERR_STATE;
            }
            try {
                record.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            record = null;
            String path = recordPath;
            event(cb -> cb.onRecordStatusChange(0, OK, path));
            return OK;
        }

        /** Talk: mode 0 half duplex (speak while pressed), 2 full duplex. */
        synchronized int startVoiceTalk(int mode, int sampleRate) {
            if (type != 1 || (mode != 0 && mode != 2)) {
                return ERR_ARGUMENT;
            }
            if (talking) {
                return OK;
            }
            if (!reachable()) {
                event(cb -> cb.onPlayStatusChange(STATUS_STOPPED, ERR_NOT_FOUND));
                return ERR_NOT_FOUND;
            }
            talking = true;
            status = STATUS_PLAYING;
            event(cb -> cb.onPlayStatusChange(STATUS_PLAYING, OK));
            return OK;
        }

        synchronized int stopVoiceTalk() {
            if (!talking) {
                return ERR_STATE;
            }
            talking = false;
            status = STATUS_STOPPED;
            event(cb -> cb.onPlayStatusChange(STATUS_STOPPED, OK));
            return OK;
        }

        synchronized int speak() {
            return talking ? OK : ERR_STATE;
        }
    }

    /** A small JPEG: a grey frame with a bar whose place follows the stream position. */
    static boolean writeJpeg(File file, long frame) {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 64, 36);
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect((int) (frame % 56), 12, 8, 12);
        g.dispose();
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // Written beside it and renamed, so the file shows up whole.
        File part = new File(file.getPath() + ".part");
        try {
            return ImageIO.write(image, "jpg", part) && part.renameTo(file);
        } catch (IOException e) {
            return false;
        }
    }
}
