/*
 * Builds gRPC ManagedChannels for the mail service over OkHttp, either plaintext or TLS. setConfig
 * stores the user type and environment in MailConfig and keeps the TLS flag here. build() then
 * reads the host and port from MailConfig and saves them in static fields. The two overloads that
 * take a certificate reuse those saved HOST and PORT values, so build() must have run first. Every
 * TLS path gets its socket factory from getSslSocketFactory or getSslCertificateSocketFactory,
 * which trust either the platform defaults or a single CA loaded by getTrustManagers.
 */
package com.quateno.maillibrary.common;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.garbeto.imail.proto.AppMailAPIProto;
import com.quateno.maillibrary.MailConfig;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.okhttp.NegotiationType;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class MailGrpcChannelBuilder {

    /**
     * Only build() writes host and port, and every overload reads them; they keep their previous
     * values when MailConfig returns no entry for them.
     */
    private static String HOST;
    private static int PORT;
    /**
     * Set only through setConfig and false until then, so build() uses plaintext unless setConfig
     * asked for TLS.
     */
    private static boolean TLS;

    /**
     * 邮箱服务器对接参数配置
     * @param type 用户类型
     * @param isOfficial 对接服务器环境
     * @param useTLS 是否加密
     */
    public static void setConfig(AppMailAPIProto.AppUserType type,boolean isOfficial,boolean useTLS){
        MailConfig.appUserType = type;
        MailConfig.SERVICE_ENVIRONMENT = isOfficial?"1":"2";
        TLS = useTLS;
    }

    /**
     * 按 MailConfig 中的邮箱服务地址构造通道，TLS 时使用默认 SSLSocketFactory，否则明文
     */
    public static ManagedChannel build() throws Exception{
        // Index 0 is taken as the host and index 1 as the port. A one-element array leaves PORT at
        // its last value, and a non-numeric port makes parseInt throw NumberFormatException.
        String[] hostArray = MailConfig.getBaseGrpcUrl(MailConfig.UrlType.mailHost);
        if (hostArray != null) {
            if (hostArray.length > 0) {
                HOST = hostArray[0];
            }
            if (hostArray.length > 1) {
                PORT = Integer.parseInt(hostArray[1]);
            }
        }

        final ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forAddress(HOST, PORT);
        if (TLS) {
            // Passing null gives the platform's default factory, so the server is checked against
            // the system's CAs rather than a supplied certificate.
            final SSLSocketFactory factory = getSslSocketFactory(null);
            ((OkHttpChannelBuilder) channelBuilder).negotiationType(NegotiationType.TLS);
            ((OkHttpChannelBuilder) channelBuilder).sslSocketFactory(factory);

        } else {
            // Plaintext skips TLS negotiation, so the server must accept unencrypted HTTP/2 on
            // this port.
            channelBuilder.usePlaintext(true);
        }
        return channelBuilder.build();
    }

    /**
     * 构造 OKHttp 通道
     * @param certificate 覆盖的服务器主机名
     * @param ca 信任的 CA 证书
     */
    public static ManagedChannel build(@Nullable String certificate,
                                       @Nullable InputStream ca) throws Exception {
        // Uses the HOST and PORT saved by the last build() call; this overload never reads
        // MailConfig itself.
        final OkHttpChannelBuilder channelBuilder = OkHttpChannelBuilder.forAddress(HOST, PORT);

        if (certificate != null) {
            // Force the hostname to match the cert the server uses.
            channelBuilder.overrideAuthority(certificate);
        }

        // A null ca yields the default factory; otherwise only the supplied CA is trusted.
        final SSLSocketFactory factory = getSslSocketFactory(ca);
        channelBuilder.negotiationType(NegotiationType.TLS);
        channelBuilder.sslSocketFactory(factory);

        return channelBuilder.build();
    }

    /**
     * 构造使用 android.SSLCertificateSocketFactory 的通道
     * @param certificate 覆盖的服务器主机名
     * @param ca 信任的 CA 证书
     * @param androidSocketFactoryTls "alpn" 或 "npn"
     */
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static ManagedChannel build(@Nullable String certificate,
                                       @Nullable InputStream ca,
                                       @Nullable String androidSocketFactoryTls) throws Exception {
        OkHttpChannelBuilder channelBuilder = OkHttpChannelBuilder.forAddress(HOST, PORT);

        if (certificate != null) {
            // Force the hostname to match the cert the server uses.
            channelBuilder.overrideAuthority(certificate);
        }

        final SSLSocketFactory factory;
        // A non-null value switches to Android's SSLCertificateSocketFactory, which advertises
        // "h2" through ALPN or NPN. Any value other than "alpn" or "npn" makes
        // getSslCertificateSocketFactory throw.
        if (androidSocketFactoryTls != null) {
            factory = getSslCertificateSocketFactory(ca, androidSocketFactoryTls);

        } else {
            factory = getSslSocketFactory(ca);
        }
        channelBuilder.negotiationType(NegotiationType.TLS);
        channelBuilder.sslSocketFactory(factory);

        return channelBuilder.build();
    }

    private static SSLSocketFactory getSslSocketFactory(@Nullable InputStream ca) throws Exception {
        // Load CAs from an InputStream
        SSLSocketFactory factory;
        if (ca == null) {
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        } else {
            // Create an SSLContext that trusts the given CA
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null SecureRandom
            // leaves the provider's default randomness in use.
            context.init(null, getTrustManagers(ca), null);
            factory = context.getSocketFactory();
        }
        return factory;
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static SSLCertificateSocketFactory getSslCertificateSocketFactory(@Nullable InputStream ca, String androidSocketFatoryTls)
            throws Exception{
        // getDefault(5000) sets a 5000 ms handshake timeout on the factory.
        final SSLCertificateSocketFactory factory =
                ((SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(5000));

        // "h2" is the protocol identifier for HTTP/2, which gRPC runs on. It is wrapped as a
        // one-element array of protocol names.
        final byte[] h2 = "h2".getBytes();
        final byte[][] protocols = new byte[][]{h2};
        switch (androidSocketFatoryTls) {
            case "alpn": {
                // The setters are looked up by reflection, so if the runtime class lacks the
                // method this fails with NoSuchMethodException.
                final Method setAlpnProtocols =
                        factory.getClass().getDeclaredMethod("setAlpnProtocols", byte[][].class);
                setAlpnProtocols.invoke(factory, new Object[]{protocols});
                break;
            }
            case "npn": {
                final Method setNpnProtocols =
                        factory.getClass().getDeclaredMethod("setNpnProtocols", byte[][].class);
                setNpnProtocols.invoke(factory, new Object[]{protocols});
                break;
            }
            default:
                throw new RuntimeException("Unknown protocol: " + androidSocketFatoryTls);
        }
        // Without a CA the factory keeps the trust managers it was created with.
        if (ca != null) {
            factory.setTrustManagers(getTrustManagers(ca));
        }

        return factory;
    }

    private static TrustManager[] getTrustManagers(InputStream ca) throws Exception {

        // load(null) creates an empty keystore, so the result trusts exactly the one certificate
        // added below and nothing from the system store.
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null);

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // generateCertificate reads only the first certificate in the stream, and the stream is
        // not closed here.
        X509Certificate cert = (X509Certificate) cf.generateCertificate(ca);
        // The subject DN, written in RFC 2253 form, serves as the keystore alias.
        String alias = cert.getSubjectX500Principal().getName("RFC2253");
        ks.setCertificateEntry(alias, cert);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(ks);
        return tmf.getTrustManagers();
    }

}
