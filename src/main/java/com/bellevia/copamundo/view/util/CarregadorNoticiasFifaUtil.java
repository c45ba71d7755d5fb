package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Noticia;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;
import com.bellevia.copamundo.view.NoticiaCompletaActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("deprecation")
public class CarregadorNoticiasFifaUtil extends CarregadorNoticiasUtil {

    private static final String DOMINIO_FIFA = "fifa.com";
    public static final String UNDERLINE = "_";
    public static final String CODIFICACAO_UNDERLINE = "%5f";
    /**
     * Holds only the host and path; carregarDados adds the scheme and, for some languages, a
     * subdomain in front of it.
     */
    private static final String URL_RSS = DOMINIO_FIFA + "/worldcup/news/rss.xml";
    private static final String VAZIO = "";

    private static final String PROTOCOLO_HTTP = "http://";
    private static final String PROTOCOLO_HTTPS = "https://";
    public static final String HTTP_RUSSIA = PROTOCOLO_HTTP + "ru.";
    private static final String FONTE = "FIFA.com";
    private static final String ENCLOSURE = "enclosure";
    private static final String USER_AGENT = "User-agent";
    /**
     * Sent as the User-agent header, so the feed request carries a desktop browser identification.
     */
    private static final String VERSAO_DESKTOP = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.4 (KHTML, like Gecko) Chrome/22.0.1229.94 Safari/537.4";
    private static final String THUMBNAIL = "thumbnail";
    private static final String EXTENSAO_SMALL = "small.jpg";
    private static final String EXTENSAO_FULL = "full-lnd.jpg";
    /**
     * Removed from enclosure URLs that have no http or https scheme, which turns a
     * protocol-relative URL into a bare host and path.
     */
    private static final String BARRA_BARRA = "//";


    /**
     * Written by carregarDados and read by carregarVisualizacao. It stays null until the first
     * load, and each load replaces it with a new list.
     */
    private ArrayList<Noticia> noticias;

    public CarregadorNoticiasFifaUtil(CopaMundoBaseActivity activity) {
        super(activity);
    }

    public CarregadorNoticiasFifaUtil(CopaMundoBaseActivity activity, int numeroNoticias) {
        super(activity, numeroNoticias);
    }

    public void carregarDados(String idioma) {
        try {
            noticias = new ArrayList<Noticia>();
            StringBuilder urlRss = new StringBuilder(PROTOCOLO_HTTPS);
            if ("de".equals(idioma) || "es".equals(idioma) || "fr".equals(idioma) || "ru".equals(idioma)) {
                urlRss.append(idioma).append(".");
            }
            urlRss.append(URL_RSS);

            URL url = new URL(urlRss.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Request properties must be set before getInputStream connects; calling
            // setRequestProperty after that throws.
            connection.setRequestProperty(USER_AGENT, VERSAO_DESKTOP);

            InputStream inputStream = connection.getInputStream();
            connection.getResponseCode();
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off external entity resolution for the downloaded XML. If the parser
                // rejects these features, parsing still goes ahead with its defaults.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);
            // Merges adjacent text nodes, so the getFirstChild reads below get an element's whole
            // text rather than a fragment.
            doc.getDocumentElement().normalize();
            // Only the first channel is read. If there is none, item(0) is null and the next line
            // throws, which ends the whole load.
            Element nodeChannel = (Element) doc.getElementsByTagName(CHANEL).item(0);

            NodeList nodeItens = nodeChannel.getElementsByTagName(ITEM);
            SimpleDateFormat formatadorData = new SimpleDateFormat(FORMATO_DATA, Locale.US);

            // The constructor limit is not clamped to the feed size. With a limit of 5 and 3
            // items, item(3) and item(4) return null. The tag lookup on null then throws, and the
            // inner catch skips those indexes, leaving 3 entries.
            int numeroItens = numeroNoticias != null ? numeroNoticias : nodeItens.getLength();

            for (int i = 0; i < numeroItens; i++) {

                // A failure in this block drops only the current item. A missing title or link
                // element throws, while an empty one just leaves that field null.
                try {
                    Node nodeItem = nodeItens.item(i);
                    Noticia noticia = new Noticia();

                    Node nodeTitulo = ((Element) nodeItem).getElementsByTagName(TITLE).item(0).getFirstChild();
                    if (nodeTitulo != null) {
                        noticia.titulo = nodeTitulo.getNodeValue();
                    }

                    Node nodeLink = ((Element) nodeItem).getElementsByTagName(LINK).item(0).getFirstChild();
                    if (nodeLink != null) {
                        noticia.link = nodeLink.getNodeValue();
                    }

                    try {
                        // The image comes from the first enclosure's URL attribute; if there is no
                        // enclosure, it comes from the text of the first thumbnail element.
                        Node nodeEnclosure = ((Element) nodeItem).getElementsByTagName(ENCLOSURE).item(0);

                        if (nodeEnclosure != null) {
                            String urlEnclosure = nodeEnclosure.getAttributes().getNamedItem(URL).getNodeValue();

                            if (urlEnclosure.startsWith(PROTOCOLO_HTTP) || urlEnclosure.startsWith(PROTOCOLO_HTTPS)) {
                                noticia.urlImagem = urlEnclosure;
                            } else {
                                noticia.urlImagem = urlEnclosure.replace(BARRA_BARRA, VAZIO);
                            }
                        } else {
                            Node nodeThumbnail = ((Element) nodeItem).getElementsByTagName(THUMBNAIL).item(0);

                            if (nodeThumbnail != null) {
                                String urlThumbnail = nodeThumbnail.getFirstChild().getNodeValue();

                                noticia.urlImagem = urlThumbnail;
                            }
                        }
                    } catch (Exception e) {
                        noticia.urlImagem = null;
                    }

                    try {
                        // Parsed with FORMATO_DATA in Locale.US, so any name fields in the pattern
                        // match English text whatever the device locale is. A missing or
                        // unparseable date keeps the item with a null date.
                        String strData = ((Element) nodeItem).getElementsByTagName(PUB_DATE).item(0).getFirstChild().getNodeValue();
                        noticia.data = formatadorData.parse(strData);
                    } catch (ParseException | NullPointerException e) {
                        noticia.data = null;
                    }

                    noticias.add(noticia);

                } catch (Exception e) {
                    continue;
                }
            }
        } catch (Exception e) {
            // If this happens partway through, noticias keeps the items that were added before the
            // failure.
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends one card per loaded entry and never removes existing children, so a second call
     * shows every item twice. It does nothing before carregarDados has run.
     */
    public void carregarVisualizacao() {

        // The display pattern comes from a string resource and uses the default locale, unlike the
        // US-locale parser used while loading.
        SimpleDateFormat formatadorDataNoticia = new SimpleDateFormat(activity.getString(R.string.mascaraDataNoticia));
        LinearLayout lytContentNoticias = (LinearLayout) activity.findViewById(R.id.content_noticias);
        LinearLayout lytNoticia;
        ImageView imgNoticia;
        TextView txtTitulo;
        TextView txtFonte;
        TextView txtData;

        if (noticias != null) {

            LayoutInflater inflater = activity.getLayoutInflater();

            for (Noticia noticia : noticias) {

                // Inflated against the container so its layout attributes resolve, but not
                // attached yet. The addView call below attaches it with full width and content
                // height.
                lytNoticia = (LinearLayout) inflater.inflate(R.layout.module_noticia_fifa, lytContentNoticias, false);

                // imagem

                imgNoticia = (ImageView) lytNoticia.findViewById(R.id.imgNoticia);
                exibirImagemNoticia(imgNoticia, noticia.urlImagem);

                // titulo

                txtTitulo = (TextView) lytNoticia.findViewById(R.id.txtTitulo);
                txtTitulo.setText(noticia.titulo);

                // data

                txtData = (TextView) lytNoticia.findViewById(R.id.txtData);
                // Also receives the null dates left behind by failed parsing.
                txtData.setText(getTextoData(noticia.data, formatadorDataNoticia));

                // fonte

                txtFonte = (TextView) lytNoticia.findViewById(R.id.txtFonte);
                txtFonte.setText(FONTE);

                lytNoticia.setOnClickListener(new ClickNoticiaListener(noticia));
                lytContentNoticias.addView(lytNoticia, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private void exibirImagemNoticia(ImageView imageView, String urlImagem) {

        if (urlImagem != null && !urlImagem.startsWith(PROTOCOLO_HTTP) && !urlImagem.startsWith(PROTOCOLO_HTTPS)) {
            urlImagem = PROTOCOLO_HTTP + urlImagem;
        }

        Glide.with(activity)
                .load(urlImagem)
                .placeholder(R.drawable.modelo_foto_noticia_400_400)
                .centerCrop().crossFade()
                .into(imageView);
    }

    /**
     * Bound to one entry. Its link may be null if the item's link element was empty.
     */
    private class ClickNoticiaListener implements View.OnClickListener {

        private Noticia noticia;

        public ClickNoticiaListener(Noticia noticia) {
            this.noticia = noticia;
        }

        public void onClick(View view) {

            Intent intent = new Intent(activity, NoticiaCompletaActivity.class);
            Bundle bundle = new Bundle();
            // The article link is passed under the NoticiaCompletaActivity.URL key.
            bundle.putString(NoticiaCompletaActivity.URL, noticia.link);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
