/* Desvia toda URL http/https da JVM para o ServidorSubstituto: http://127.0.0.1:<porta>/<host><caminho>. */
package substituto;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class RedirecionadorUrl extends URLStreamHandler implements URLStreamHandlerFactory {

    private static URL base;

    public static synchronized void instalar(int porta) {
        System.setProperty("substituto.porta", "" + porta);
        if (base != null) return;
        try {
            base = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(new RedirecionadorUrl());
        } catch (Error | MalformedURLException e) {
        }
    }

    public URLStreamHandler createURLStreamHandler(String protocolo) {
        return protocolo.equals("http") || protocolo.equals("https") ? this : null;
    }

    protected URLConnection openConnection(URL u) throws IOException {
        return new URL(base, "http://127.0.0.1:" + System.getProperty("substituto.porta") + "/" + u.getHost() + u.getFile()).openConnection();
    }

    /**
     * The proxy argument is ignored here, whereas the JDK's own http handler connects through the
     * given proxy.
     */
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return openConnection(u);
    }
}
