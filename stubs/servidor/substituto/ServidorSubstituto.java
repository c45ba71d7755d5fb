/* Substituto local dos servidores do app (backend, RSS da FIFA, bandeiras), com os dados de stubs/servidor/dados-copa2018.txt. */
package substituto;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ServidorSubstituto {

    private static final String API = "/_ah/api/endpoint/v1/";
    private static final List<Map<String, Object>> paises = new ArrayList<>(), partidas = new ArrayList<>(), gols = new ArrayList<>(),
            artilharia = new ArrayList<>(), escalacoes = new ArrayList<>(), complementos = new ArrayList<>(), arbitros = new ArrayList<>();
    private static final List<String[]> noticias = new ArrayList<>();
    private static final Set<String> tokensRegistrados = ConcurrentHashMap.newKeySet();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static HttpServer servidor;
    private static long timestamp = 1528000000000L;

    public static synchronized int iniciar() {
        try {
            carregar();
            if (servidor == null) {
                servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                servidor.createContext("/", ServidorSubstituto::tratar);
                servidor.setExecutor(executor);
                servidor.start();
            }
            int porta = servidor.getAddress().getPort();
            RedirecionadorUrl.instalar(porta);
            return porta;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void parar() {
        if (servidor != null) servidor.stop(0);
        servidor = null;
    }

    public static Set<String> tokens() {
        return Set.copyOf(tokensRegistrados);
    }

    public static synchronized void alterarPartida(int numero, int golsA, int golsB, int status) {
        carregar();
        for (Map<String, Object> p : partidas)
            if (p.get("numero").equals(numero)) {
                p.putAll(mapa("golsEquipeA", golsA, "golsEquipeB", golsB, "status", status, "timestampAtualizacao", ++timestamp));
            }
    }

    public static synchronized void alterarPais(String codigoPais, String nome) {
        carregar();
        for (Map<String, Object> p : paises)
            if (p.get("codigoPais").equals(codigoPais)) {
                Arrays.fill((String[]) p.get("nomes"), nome);
                p.put("timestampAtualizacao", ++timestamp);
            }
    }

    private static void carregar() {
        if (!paises.isEmpty()) return;
        Map<String, Long> ordem = new HashMap<>();
        try {
            for (String l : Files.readAllLines(Path.of("stubs/servidor/dados-copa2018.txt"))) {
                String[] c = l.split("\t");
                Long t = ++timestamp;
                String id = "" + t;
                switch (c[0]) {
                    case "P":
                        paises.add(mapa("codigoPais", c[1], "codigoEquipe", c[2], "codigoContinente", c[3], "nomes", new String[]{c[4], c[5], c[6]},
                                "ativo", true, "timestampAtualizacao", t));
                        break;
                    case "J":
                        partidas.add(mapa("numero", inteiro(c[1]), "golsEquipeA", inteiro(c[2]), "golsEquipeB", inteiro(c[3]), "golsPenaltiEquipeA", inteiro(c[4]),
                                "golsPenaltiEquipeB", inteiro(c[5]), "status", 2, "ativo", true, "timestampAtualizacao", t));
                        break;
                    case "G":
                        gols.add(mapa("id", id, "idPartida", inteiro(c[1]), "equipe", c[2], "minuto", inteiro(c[3]), "minutoTempoExtra", c[4].equals("0") ? null : inteiro(c[4]),
                                "periodo", inteiro(c[5]), "penalti", c[6].equals("P"), "contra", c[6].equals("C"), "nomeJogador", c[7], "ativo", true,
                                "timestampAtualizacao", t));
                        if (!c[6].equals("C")) golArtilharia(c[1], c[2], c[7]);
                        break;
                    case "A":
                        for (int k = 0; k < inteiro(c[3]); k++) golArtilharia(c[1], c[2], c[4]);
                        break;
                    case "L":
                        escalacoes.add(mapa("id", id, "idPartida", Long.valueOf(c[1]), "equipe", c[2], "numeroCamisa", Long.valueOf(c[3]), "posicao", c[4],
                                "titular", c[5].equals("T"), "nomeJogador", c[6], "ordemExibicao", ordem.merge(c[1] + c[2], 1L, Long::sum), "ativo", true,
                                "timestampAtualizacao", t));
                        break;
                    case "T":
                        complementos.add(mapa("id", id, "idPartida", Long.valueOf(c[1]), "equipe", c[2], "formacao", c[3], "tecnico", c[4], "ativo", true,
                                "timestampAtualizacao", t));
                        break;
                    case "R":
                        arbitros.add(mapa("idPartida", Long.valueOf(c[1]), "nome", c[2], "ativo", true, "timestampAtualizacao", t));
                        break;
                    case "N":
                        noticias.add(c);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void golArtilharia(String partida, String equipe, String nome) {
        artilharia.add(mapa("id", "" + ++timestamp, "idPartida", inteiro(partida), "equipe", equipe, "nomeJogador", nome, "ativo", true,
                "timestampAtualizacao", timestamp));
    }

    private static Integer inteiro(String s) {
        return Integer.valueOf(s);
    }

    private static Map<String, Object> mapa(Object... chavesValores) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < chavesValores.length; k += 2)
            if (chavesValores[k + 1] != null) r.put((String) chavesValores[k], chavesValores[k + 1]);
        return r;
    }

    private static List<Map<String, Object>> filtrar(List<Map<String, Object>> l, String ts, String partida) {
        long t = Long.parseLong(ts);
        Long p = partida == null ? null : Long.valueOf(partida);
        return l.stream().filter(o -> (Long) o.get("timestampAtualizacao") > t && (p == null || p == ((Number) o.get("idPartida")).longValue()))
                .collect(Collectors.toList());
    }

    private static List<Map<String, Object>> paises(String idioma, String ts) {
        int n = idioma.equals("pt") ? 0 : idioma.equals("es") ? 2 : 1;
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> p : filtrar(paises, ts, null)) {
            Map<String, Object> c = new LinkedHashMap<>(p);
            c.put("nome", ((String[]) c.remove("nomes"))[n]);
            r.add(c);
        }
        return r;
    }

    private static Map<String, Object> api(String[] p) {
        switch (p[0] + (p.length - 1)) {
            case "importarDadosV21": return mapa("paises", paises(p[1], "0"), "partidas", partidas);
            case "importarPaises1": return mapa("items", paises(p[1], "0"));
            case "atualizarPaises2":
            case "atualizarDados2": return mapa("items", paises(p[1], p[2]));
            case "importarPartidas0": return mapa("items", partidas);
            case "atualizarPartidas1": return mapa("items", filtrar(partidas, p[1], null));
            case "importarGolsPartida1": return mapa("items", filtrar(gols, "0", p[1]));
            case "atualizarGolsPartida2": return mapa("items", filtrar(gols, p[2], p[1]));
            case "importarGolsArtilharia0": return mapa("items", artilharia);
            case "atualizarGolsArtilharia1": return mapa("items", filtrar(artilharia, p[1], null));
            case "atualizarEscalacoesPartida4":
                List<Map<String, Object>> a = filtrar(arbitros, p[4], p[1]);
                return mapa("listEscalacao", filtrar(escalacoes, p[2], p[1]), "listEscalacaoComplemento", filtrar(complementos, p[3], p[1]),
                        "escalacaoArbitro", a.isEmpty() ? null : a.get(0));
            case "registrarToken1":
                tokensRegistrados.add(p[1]);
                return null;
            case "atualizarToken2":
                tokensRegistrados.remove(p[1]);
                tokensRegistrados.add(p[2]);
                return null;
            default: throw new IllegalArgumentException(p[0]);
        }
    }

    private static void json(StringBuilder b, Object o) {
        if (o instanceof Map) {
            String s = "";
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                json(b.append(s), e.getKey());
                json(b.append(':'), e.getValue());
                s = ",";
            }
            b.append('}');
        } else if (o instanceof List) {
            String s = "";
            b.append('[');
            for (Object e : (List<?>) o) {
                json(b.append(s), e);
                s = ",";
            }
            b.append(']');
        } else if (o instanceof String) {
            b.append('"');
            for (char ch : ((String) o).toCharArray())
                b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < ' ' ? String.format("\\u%04x", (int) ch) : "" + ch);
            b.append('"');
        } else if (o instanceof Long) {
            b.append('"').append(o).append('"');
        } else {
            b.append(o);
        }
    }

    private static String rss() {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>FIFA.com</title>"
                + "<link>https://www.fifa.com/worldcup/</link><description>FIFA World Cup news</description>");
        for (String[] n : noticias)
            b.append(String.format("<item><title>%s</title><link>%s</link><pubDate>%s</pubDate>%s</item>", n[2].replace("&", "&amp;").replace("<", "&lt;"),
                    n[3], n[1], n.length > 4 ? "<enclosure url=\"" + n[4] + "\" type=\"image/png\"/>" : ""));
        return b.append("</channel></rss>").toString();
    }

    private static void tratar(HttpExchange x) throws IOException {
        String c = x.getRequestURI().getRawPath().substring(1), host = c.replaceAll("/.*", ""), caminho = c.substring(host.length());
        Matcher bandeira = Pattern.compile("/bandeiras/(\\w\\w)_(24|36|48|72)\\.png").matcher(caminho);
        try {
            if (host.endsWith("fifa.com")) {
                if (caminho.equals("/worldcup/news/rss.xml")) {
                    enviar(x, 200, "application/rss+xml; charset=UTF-8", rss().getBytes(UTF_8));
                    return;
                }
            } else if (host.equals("imagens.placar-app.example") || caminho.contains("/bandeiras/")) {
                if (bandeira.find() && paises.stream().anyMatch(p -> p.get("codigoPais").equals(bandeira.group(1)))) {
                    int t = Integer.parseInt(bandeira.group(2));
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    BufferedImage imagem = new BufferedImage(t, t, BufferedImage.TYPE_INT_RGB);
                    // uma cor lisa por país, com matizes espalhados para que vizinhos nas listas se distingam
                    int indice = paises.stream().map(p -> p.get("codigoPais")).collect(Collectors.toList()).indexOf(bandeira.group(1));
                    int cor = Color.HSBtoRGB(indice * 7 % paises.size() / (float) paises.size(), 0.6f, indice % 2 == 0 ? 0.9f : 0.65f);
                    for (int k = 0; k < t * t; k++) imagem.setRGB(k % t, k / t, cor);
                    ImageIO.write(imagem, "png", png);
                    enviar(x, 200, "image/png", png.toByteArray());
                    return;
                }
            } else if (caminho.startsWith(API)) {
                String[] p = caminho.substring(API.length()).split("/");
                for (int k = 0; k < p.length; k++) p[k] = URLDecoder.decode(p[k].replace("+", "%2B"), UTF_8);
                StringBuilder b = new StringBuilder();
                synchronized (ServidorSubstituto.class) {
                    Map<String, Object> r = api(p);
                    if (r != null) json(b, r);
                }
                enviar(x, b.length() > 0 ? 200 : 204, "application/json; charset=UTF-8", b.toString().getBytes(UTF_8));
                return;
            }
        } catch (RuntimeException e) {
        }
        // Any failure, even an unknown method or a bad number in the path, ends here as an empty
        // 404. Cloud Endpoints answers errors with other codes and a JSON error body.
        enviar(x, 404, null, new byte[0]);
    }

    private static void enviar(HttpExchange x, int status, String tipo, byte[] corpo) throws IOException {
        if (tipo != null) x.getResponseHeaders().set("Content-Type", tipo);
        x.sendResponseHeaders(status, corpo.length > 0 ? corpo.length : -1);
        x.getResponseBody().write(corpo);
        x.close();
    }
}
