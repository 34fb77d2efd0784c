/*
 * Groups static helpers for hex encoding and decoding, string joining, rethrowing RxJava
 * exceptions and reading an AAC AudioSpecificConfig, together with small interface implementations
 * such as creating a KeyPairGenerator or an empty LinkedTreeMap. The AAC path reads fields in
 * stream order: object type, sampling frequency, channel configuration, then the optional
 * extension and, when forced, type-specific fields; SAMPLE_RATES and CHANNEL_COUNTS turn indexes
 * into values. Instances hold no fields, so the several shared instances behave alike.
 */
package app.util;

import android.util.Log;

import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import e6.f2_2;
import e6.g2_2;
import e6.h2_2;

import ja.e_2;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kg.h_2;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Func1;

import t5.df0;
import t5.ff1;
import t5.fm0;
import t5.l02;
import t5.m02;
import t5.mk1;
import t5.mp;
import t5.nn0;
import t5.pk1;
import t5.sc1;
import t5.uc2;

import z5.r9_2;

public class CommonUtils implements f2_2, ObjectConstructor, Func1, pk1, EngineWrapper, nn0, ff1 {
    public static final CommonUtils INSTANCE = new CommonUtils();

    /**
     * Returns the value unchanged when it is positive; zero or a negative value throws, e.g.
     * checkPositive(0, "count") fails with "count > 0 required but it was 0".
     */
    public static int checkPositive(int index, final String message) {
        if (index <= 0) throw new IllegalArgumentException(message + " > 0 required but it was " + index);
        return index;
    }

    public static final int[] SELECTOR_ATTRS = { android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration} ;
    public static final int[] ITEM_ATTRS = { android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = { android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};

    /**
     * Digit tables indexed by a nibble value from 0 to 15.
     */
    public static final char[] UPPER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    public static final char[] LOWER_HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    public static final i7.d_2 PRESET_ONE = new i7.d_2(1);
    public static final CommonUtils DEFAULT_INSTANCE = new CommonUtils();
    public static final df0 PRESET_TWO = new df0(2);
    public static final CommonUtils SHARED_INSTANCE = new CommonUtils();
    public static final Iterator SHARED_ITERATOR = new l02();
    public static final Iterable SHARED_ITERABLE = new m02();

    /**
     * Emits two characters per byte, high nibble first; masking with 0xFF turns a negative byte
     * into 0 to 255, so (byte) -1 becomes "ff" and 0x0A becomes "0a".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] c = new char[bytes.length * 2];
        int k = 0;
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            c[k++] = LOWER_HEX[v >>> 4];
            c[k++] = LOWER_HEX[v & 0x0F];
        }
        return new String(c);
    }

    /**
     * Puts the delimiter only between elements, because the loop breaks right after the last one:
     * [a, b] with "," gives "a,b". Null elements are appended as "null".
     */
    public static String join(String delimiter, Collection<?> iter) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<?> it = iter.iterator(); it.hasNext();) {
            sb.append(it.next());
            if (!it.hasNext()) {
                break;
            }
            sb.append(delimiter);
        }
        return sb.toString();
    }

    /**
     * Parses each pair of characters as one base-16 byte, in either letter case; "0aFF" gives {10,
     * -1}, since 255 cast to byte is -1. A non-hex pair throws NumberFormatException from
     * Integer.parseInt.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }

        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            out[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
        }

        return out;
    }

    /**
     * Null or empty input returns normally. A single throwable is rethrown as is if unchecked, or
     * else wrapped in RuntimeException. Two or more are thrown together inside CompositeException.
     */
    public static void rethrowAll(List throwables) {
        if (throwables == null || throwables.isEmpty()) {
            return;
        }

        // A single element always throws here, so the CompositeException below is reached only for
        // two or more.
        if (throwables.size() == 1) {
            Throwable t = (Throwable) throwables.get(0);
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof Error) {
                throw (Error) t;
            } else {
                throw new RuntimeException(t);
            }
        }

        throw new CompositeException(throwables);
    }

    /**
     * Rethrows the listed fatal types unchanged; any other throwable, and null, returns normally
     * so the caller can handle it.
     */
    public static void rethrowIfFatal(Throwable t) {
        if (t instanceof OnErrorNotImplementedException) {
            throw (OnErrorNotImplementedException) t;
        } else if (t instanceof OnErrorFailedException) {
            throw (OnErrorFailedException) t;
        } else if (t instanceof OnCompletedFailedException) {
            throw (OnCompletedFailedException) t;
        } else if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }

    }

    /**
     * Parses without forceReadToEnd, so only the leading fields and any extension are read and no
     * type-specific checks run.
     */
    public static uc2 parseAacAudioSpecificConfig(byte[] audioSpecificConfig) throws mp {
        sc1 reader = new sc1(audioSpecificConfig, audioSpecificConfig.length);
        return parseAacConfig(reader, false);
    }

    public static uc2 parseAacConfig(sc1 reader, boolean forceReadToEnd) throws mp {
        int audioObjectType = readAudioObjectType(reader);
        // Receives a rate in Hz from readSampleRateIndex, e.g. 44100 for frequency index 4.
        int sampleRateIndex = readSampleRateIndex(reader);
        int channelConfiguration = reader.c(4);

        // Built from the first object type, before the extension can replace it: type 5 keeps
        // "mp4a.40.5" even when the extension type is 2.
        String codecs = "mp4a.40." + audioObjectType;

        // For object types 5 and 29 the extension sample rate and object type follow.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRateIndex = readSampleRateIndex(reader);
            audioObjectType = readAudioObjectType(reader);

            // For extension type 22 the channel configuration is read again and replaces the
            // earlier one.
            if (audioObjectType == 22) {
                channelConfiguration = reader.c(4);
            }
        }
        // Forced parsing accepts only the listed object types and walks their specific fields; any
        // other type is rejected with an "Unsupported audio object type" message.
        if (forceReadToEnd) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    if (reader.j()) { // frameLengthFlag
                        Log.w("AacUtil", "Unexpected frameLengthFlag = 1");
                    }
                    if (reader.j()) { // dependsOnCoreCoder
                        reader.h(14); // coreCoderDelay
                    }
                    boolean extensionFlag = reader.j();
                    // Configuration 0 is rejected only on this forced path; unforced parsing lets
                    // it through to a channel count of 0.
                    if (channelConfiguration == 0) {
                        throw new UnsupportedOperationException();
                    }
                    if (audioObjectType == 6 || audioObjectType == 20) {
                        reader.h(3); // layerNr
                    }
                    if (extensionFlag) {
                        if (audioObjectType == 22) {
                            reader.h(16); // numOfSubFrame, layer_length
                        }
                        if (audioObjectType == 17
                                || audioObjectType == 19
                                || audioObjectType == 20
                                || audioObjectType == 23) {
                            reader.h(3); // resilienceFlags
                        }
                        reader.h(1); // extensionFlag3
                    }
                    // Types 17 and 19 to 23 carry an epConfig field, whose values 2 and 3 are
                    // rejected.
                    if (audioObjectType == 17 || (audioObjectType >= 19 && audioObjectType <= 23)) {
                        int epConfig = reader.c(2);
                        if (epConfig == 2 || epConfig == 3) {
                            throw mp.b("Unsupported epConfig: " + epConfig);
                        }
                    }
                    break;
                default:
                    throw mp.b("Unsupported audio object type: " + audioObjectType);
            }
        }
        // The table has 16 entries, one per configuration value; configuration 7 gives 8 channels,
        // while 8 maps to -1 and is rejected.
        int channelCount = CHANNEL_COUNTS[channelConfiguration];
        if (channelCount == -1) {
            throw mp.a(null, null);
        }
        return new uc2(sampleRateIndex, channelCount, codecs);
    }

    /**
     * 31 is an escape: the real type is 32 plus the next field, so 31 followed by 3 gives 35.
     */
    public static int readAudioObjectType(sc1 reader) {
        int audioObjectType = reader.c(5);
        if (audioObjectType == 31) {
            audioObjectType = 32 + reader.c(6);
        }
        return audioObjectType;
    }

    /**
     * Returns a rate in Hz: index 15 means the rate itself follows, 0 to 12 look up SAMPLE_RATES,
     * and other indexes throw.
     */
    public static int readSampleRateIndex(sc1 reader) throws mp {
        int frequencyIndex = reader.c(4);
        int sampleRate;
        if (frequencyIndex == 0xf) {
            sampleRate = reader.c(24);
        } else if (frequencyIndex < 13) {
            sampleRate = SAMPLE_RATES[frequencyIndex];
        } else {
            throw mp.a(null, null);
        }
        return sampleRate;
    }

    /**
     * Rates in Hz for frequency indexes 0 to 12, in that order.
     */
    public static final int[] SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    // Channel count per channel configuration; -1 marks configurations that are rejected.
    public static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Constructors ignore their arguments; the class has no instance state.
     */
    public CommonUtils() {

    }

    public CommonUtils(e_2 tag) {

    }

    public CommonUtils(String e, long tag) {

    }

    /**
     * Returns the same throwable it receives, after a non-null check on h_2.f.c() that throws
     * NullPointerException on null.
     */
    @Override
    public Object call(Object o) {
        Throwable error = (Throwable) o;
        Objects.requireNonNull(h_2.f.c());
        return error;
    }

    @Override
    public Object zza_3() {
        g2_2 flags = h2_2.b;
        return r9_2.s.zza().C();
    }

    @Override
    public Iterator b(i1.a_2 source, CharSequence sequence) {
        return new mk1(this, source, sequence);
    }

    /**
     * A null provider uses the default provider lookup; otherwise only the given provider is
     * asked, and an algorithm it lacks throws NoSuchAlgorithmException.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Object h_5(Object o) {
        Exception exception = (Exception) o;
        return "";
    }

    @Override
    public void h_6(Object o) {
        ((fm0) o).f();
    }

    /**
     * Each call returns a new empty LinkedTreeMap, so built objects never share a map.
     */
    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }
}
