/*
 * Downloads the Le Monde RSS feed, turns each item (title, link, enclosure image and date) into a
 * Noticia, and later adds one clickable card per Noticia to the activity's news container.
 * carregarDados does blocking network I/O and DOM parsing and fills the noticias list.
 * carregarVisualizacao must run after it and on the UI thread, because it reads that list and
 * builds views. Constants, the activity and the optional item limit are inherited from
 * CarregadorNoticiasUtil, and a tap opens NoticiaCompletaActivity with the item's link.
 */
package com.bellevia.copamundo.view.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class CarregadorNoticiasLeMondeUtil extends CarregadorNoticiasUtil {

	private static final String URL_RSS = "https://www.lemonde.fr/mondial-2018/rss_full.xml";

	/**
	 * RSS element whose url attribute carries the item's image address.
	 */
	private static final String ENCLOSURE = "enclosure";
	
	private static final String FONTE = "LeMonde";
	
	/**
	 * Filled by carregarDados and read by carregarVisualizacao; null until carregarDados has run
	 * once.
	 */
	private ArrayList<Noticia> noticias;
	
	
	public CarregadorNoticiasLeMondeUtil(CopaMundoBaseActivity activity) {
		super(activity);
	}
	
	public CarregadorNoticiasLeMondeUtil(CopaMundoBaseActivity activity, int numeroNoticias) {
		super(activity, numeroNoticias);
	}

	@Override
	public void carregarDados(String idioma) {
		NodeList nodeItens;
		SimpleDateFormat formatoData;
		int numeroItens;
		
		try {
		
			// Created before the request, so if the download fails the view step sees an empty
			// list.
			noticias = new ArrayList<>();
			URL url = new URL(URL_RSS);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			InputStream inputStream = connection.getInputStream();
	
	
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

			// Bloqueia entidades externas quando o parser suportar
			try {
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser sem suporte a essas opcoes
			}
	
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder(); 
	
			Document doc = dBuilder.parse(inputStream);
			// Joins adjacent text nodes so each getFirstChild call below returns the element's
			// full text.
			doc.getDocumentElement().normalize();
	
			// A feed without a channel element makes the next lookup throw, which becomes the
			// RuntimeException below.
			Node nodeChannel = doc.getElementsByTagName(CHANEL).item(0);
	
			Element elementChanel = (Element) nodeChannel;
	
			nodeItens = elementChanel.getElementsByTagName(ITEM);
			// Locale.US is needed so English names such as "Wed, 13 Jun 2018 09:15:00 GMT" parse
			// on a device set to another language.
			formatoData = new SimpleDateFormat(FORMATO_DATA, Locale.US );
			
			if (numeroNoticias != null) {
				numeroItens = numeroNoticias;
			} else {
				numeroItens = nodeItens.getLength();
			}
		} catch (Exception e) {
			// Network or parsing errors before the item loop abort the whole load unchecked.
			throw new RuntimeException(e);
		}
		
		for (int i = 0; i < numeroItens; i++) {

			try {
				// When the limit exceeds the item count this is null, the call below throws and
				// the outer catch skips the index.
				Node nodeItem = nodeItens.item(i);
	
				Noticia noticia = new Noticia();
	
				// Items lacking a title element are dropped by the outer catch; an empty one just
				// leaves titulo unset.
				Node nodeTitulo = ((Element) nodeItem).getElementsByTagName(TITLE).item(0).getFirstChild();
	
				if (nodeTitulo != null) {
					noticia.titulo = nodeTitulo.getNodeValue();
				}
	
				Node nodeLink = ((Element) nodeItem).getElementsByTagName(LINK).item(0).getFirstChild();
	
				if (nodeLink != null) {
					noticia.link = nodeLink.getNodeValue();
				}
				
				try {
					// Only the first enclosure is used; with none, urlImagem is not assigned here.
					Node nodeEnclosure = ((Element) nodeItem).getElementsByTagName(ENCLOSURE).item(0);
					
					if (nodeEnclosure != null) {
						// An enclosure without a url attribute makes getNamedItem return null, and
						// the resulting exception falls to the catch that sets null.
						noticia.urlImagem = nodeEnclosure.getAttributes().getNamedItem(URL).getNodeValue();
					}
					
				} catch (Exception e) {
					noticia.urlImagem = null;
				}
				
				try {
					// A missing pubDate element or empty text raises NullPointerException, which,
					// like a bad date string, keeps the item with data null.
					String strData = ((Element) nodeItem).getElementsByTagName(PUB_DATE).item(0).getFirstChild().getNodeValue();
					
					noticia.data = formatoData.parse(strData);
				} catch (ParseException | NullPointerException e) {
					noticia.data = null;
				}
				
				// Reached only by items whose title and link elements exist, so failed items are
				// skipped in feed order.
				noticias.add(noticia);
				
			} catch (Exception e) {
				// TODO ver se existe log
			}
		}
	}

	@Override
	public void carregarVisualizacao() {
		
		SimpleDateFormat formatadorDataNoticia = new SimpleDateFormat(activity.getString(R.string.mascaraDataNoticia));
		
		LinearLayout lytContentNoticias = (LinearLayout) activity.findViewById(R.id.content_noticias);
		
		// Null only if carregarDados was never called; then nothing is shown.
		if (noticias != null) {
			LayoutInflater inflater = activity.getLayoutInflater();

			for (Noticia noticia : noticias) {

				// Inflated with the container as parent but not attached, so layout params resolve
				// before the explicit addView below.
				LinearLayout lytNoticia = (LinearLayout) inflater.inflate(R.layout.module_noticia_fifa, lytContentNoticias, false);

				ImageView imgNoticia = (ImageView) lytNoticia.findViewById(R.id.imgNoticia);
				exibirImagemNoticia(imgNoticia, noticia.urlImagem);
				
				TextView txtTitulo = (TextView) lytNoticia.findViewById(R.id.txtTitulo);
				txtTitulo.setText(noticia.titulo);

				TextView txtData = (TextView) lytNoticia.findViewById(R.id.txtData);

				// Returns an empty text, a relative label or a formatted date depending on age;
				// see getTextoData.
				txtData.setText(getTextoData(noticia.data, formatadorDataNoticia));

				TextView txtFonte = (TextView) lytNoticia.findViewById(R.id.txtFonte);
				txtFonte.setText(FONTE);
								
				lytNoticia.setOnClickListener(new ClickNoticiaListener(noticia));
				
				lytContentNoticias.addView(lytNoticia, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}
		
	}

	/**
	 * Glide loads the image asynchronously, tied to the activity's lifecycle, keeping the
	 * placeholder until it arrives and center-cropping it into the view.
	 */
	private void exibirImagemNoticia(ImageView imgNoticia, String urlFotoNoticia){
		Glide.with(this.activity)
				.load(urlFotoNoticia)
				.placeholder(R.drawable.modelo_foto_noticia_644_322)
				.centerCrop()
				.crossFade()
				.into(imgNoticia);
	}
	
	
	/**
	 * Keeps the card's own Noticia so each click opens the right link.
	 */
	private class ClickNoticiaListener implements View.OnClickListener {
				
		private Noticia noticia;
		
		public ClickNoticiaListener(Noticia noticia) {
			this.noticia = noticia;
		}
		
		@Override
		public void onClick(View v) {
			
			Intent intent = new Intent(activity, NoticiaCompletaActivity.class);
			
			Bundle bundle = new Bundle();
			
			// link is null when the item's link element had no text; it is passed on unchanged.
			bundle.putString(NoticiaCompletaActivity.URL, noticia.link);
			
			intent.putExtras(bundle);
			
			activity.startActivity(intent);
		}
		
	}
}
