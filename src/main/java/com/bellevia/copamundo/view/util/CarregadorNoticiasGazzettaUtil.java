/*
 * Loads the Gazzetta RSS feed from a fixed URL and shows its items as tappable cards; the idioma
 * argument is not used. carregarDados must run first: it fetches and parses the feed on the
 * calling thread and fills noticias with title, link, image URL and date. carregarVisualizacao
 * then inflates one card per entry into content_noticias. Each image URL is read from an item's
 * second enclosure element and used as given.
 */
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
public class CarregadorNoticiasGazzettaUtil extends CarregadorNoticiasUtil {

    /**
     * A full URL, so carregarDados adds no language subdomain.
     */
    private static final String URL_RSS = "https://www.gazzetta.it/rss/nazionale.xml";
    private static final String ENCLOSURE = "enclosure";
    private static final String FONTE = "La Gazzetta dello Sport";
    private static final String THUMBNAIL = "thumbnail";

    public CarregadorNoticiasGazzettaUtil(CopaMundoBaseActivity activity) {
        super(activity);
    }

    public CarregadorNoticiasGazzettaUtil(CopaMundoBaseActivity activity, int numeroNoticias) {
        super(activity, numeroNoticias);
    }

    /**
     * Replaced by each carregarDados call and read by carregarVisualizacao; it is null until the
     * first load.
     */
    private ArrayList<Noticia> noticias;

    /**
     * Any failure outside a single item (network, XML syntax, no channel) is rethrown as a
     * RuntimeException, and noticias then keeps whatever was added before the failure.
     */
    public void carregarDados(String idioma) {
        try {
            noticias = new ArrayList<Noticia>();
            URL url = new URL(URL_RSS);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            InputStream inputStream = connection.getInputStream();

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off external entity resolution; a parser that rejects these features keeps
                // its defaults and parsing continues.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);

            // Merges adjacent text nodes, so each getFirstChild read below sees an element's whole
            // text.
            doc.getDocumentElement().normalize();

            // Reads only the first channel. If it is missing, the next line throws and aborts the
            // load.
            Element nodeChannel = (Element) doc.getElementsByTagName(CHANEL).item(0);
            NodeList nodeItens = nodeChannel.getElementsByTagName(ITEM);

            SimpleDateFormat formatadorData = new SimpleDateFormat(FORMATO_DATA, Locale.US);

            // The limit is not clamped. With a limit of 10 and 4 items, indexes 4 to 9 give null
            // nodes that throw and are skipped, so 4 entries remain.
            int numeroItens = numeroNoticias != null ? numeroNoticias : nodeItens.getLength();

            for (int i = 0; i < numeroItens; i++) {

                // A missing title or link element throws and drops just this item; an empty one
                // only leaves the field null.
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
                        // Reads the second enclosure (index 1), not the first. An item with fewer
                        // than two enclosures gets null here, so no image URL is set.
                        Node nodeEnclosure = ((Element) nodeItem).getElementsByTagName(ENCLOSURE).item(1);

                        if (nodeEnclosure != null) {
                            // Kept as given, with no scheme check. A missing url attribute throws
                            // and is caught below.
                            String urlEnclosure = nodeEnclosure.getAttributes().getNamedItem(URL).getNodeValue();
                            noticia.urlImagem = urlEnclosure;
                        }
                    } catch (Exception e) {
                        // A malformed enclosure leaves the entry without an image but keeps it.
                        noticia.urlImagem = null;
                    }

                    try {
                        String strData = ((Element) nodeItem).getElementsByTagName(PUB_DATE).item(0).getFirstChild().getNodeValue();
                        // Parsed in Locale.US, so the result does not depend on the device locale.
                        // A missing or bad date becomes null and is handed to getTextoData as is.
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
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds one card per entry without removing existing views, so repeated calls duplicate the
     * cards. It does nothing before the first load.
     */
    public void carregarVisualizacao() {

        // The display mask comes from a string resource and is formatted in the default locale.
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

                // Inflated with the container only for its layout parameters; addView attaches it
                // with full width and content height.
                lytNoticia = (LinearLayout) inflater.inflate(R.layout.module_noticia_gazzetta, lytContentNoticias, false);

                // imagem

                imgNoticia = (ImageView) lytNoticia.findViewById(R.id.imgNoticia);
                exibirImagemNoticia(imgNoticia, noticia.urlImagem);

                // titulo

                txtTitulo = (TextView) lytNoticia.findViewById(R.id.txtTitulo);
                txtTitulo.setText(noticia.titulo);

                // data

                txtData = (TextView) lytNoticia.findViewById(R.id.txtData);
                txtData.setText(getTextoData(noticia.data, formatadorDataNoticia));

                // fonte

                txtFonte = (TextView) lytNoticia.findViewById(R.id.txtFonte);
                txtFonte.setText(FONTE);

                lytNoticia.setOnClickListener(new ClickNoticiaListener(noticia));
                lytContentNoticias.addView(lytNoticia, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The URL is loaded exactly as stored, and a null value is passed through unchanged. The
     * 528x396 placeholder shows while loading.
     */
    private void exibirImagemNoticia(ImageView imageView, String urlImagem) {
        Glide.with(activity)
                .load(urlImagem)
                .placeholder(R.drawable.modelo_foto_noticia_528_396)
                .centerCrop().crossFade()
                .into(imageView);
    }

    /**
     * One instance per card holds that card's entry. Its link may be null if the item's link
     * element was empty.
     */
    private class ClickNoticiaListener implements View.OnClickListener {

        private Noticia noticia;

        public ClickNoticiaListener(Noticia noticia) {
            this.noticia = noticia;
        }

        public void onClick(View view) {
            Intent intent = new Intent(activity, NoticiaCompletaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(NoticiaCompletaActivity.URL, noticia.link);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
