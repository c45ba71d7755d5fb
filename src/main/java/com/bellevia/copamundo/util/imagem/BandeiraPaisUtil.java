/*
 * Shows a country's flag in an ImageView, picking a PNG size from the screen density and loading
 * it from a cache folder in internal storage. If that load fails, the listener downloads the same
 * file name from the remote base, shows it and writes it to the cache for later calls. The
 * expected File is kept as the view's tag and checked before each bitmap is set, so a reused view
 * shows only its latest request.
 */
package com.bellevia.copamundo.util.imagem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bellevia.copamundo.endpoint.model.Pais;
import com.bellevia.copamundo.util.imagem.ImagemUtil.ImageError;
import com.bellevia.copamundo.util.imagem.ImagemUtil.OnBitmapSaveListener;

import java.io.File;

public class BandeiraPaisUtil {

	/**
	 * The cache file name is appended to this prefix to form the download address.
	 */
	private static final String BASE_URL_IMAGEM = "https://imagens.placar-app.example/bandeiras/";

	private static final String DIRETORIO_IMAGENS = ".bandeiras";

	private static final String EXTENSAO_24 = "_24.png";

	private static final String EXTENSAO_36 = "_36.png";

	private static final String EXTENSAO_48 = "_48.png";

	private static final String EXTENSAO_72 = "_72.png";

	private static ImagemUtil imagemUtil;

	public BandeiraPaisUtil() {
		if (imagemUtil == null) {
			imagemUtil = new ImagemUtil();
		}
	}

	/**
	 * Builds the name from the country code plus the density suffix, e.g. code ABC on a 240 dpi
	 * screen gives ABC_36.png, then asks Glide to decode that cached file as a bitmap.
	 */
	public void exibirBandeira(Context context, final ImageView imageView, Pais pais) {
		final StringBuilder nomeArquivoBuilder = new StringBuilder(pais.getCodigoPais());
		nomeArquivoBuilder.append(this.obterExtensao(context));

		final File armazenamentoInterno = context.getFilesDir();
		final File pasta = new File(armazenamentoInterno.getAbsoluteFile(), DIRETORIO_IMAGENS);
		pasta.mkdir();

		final String nomeArquivo = nomeArquivoBuilder.toString();
		final File arquivo = new File(pasta.getAbsoluteFile(), nomeArquivo);

		// a view reaproveitada passa a esperar esta bandeira; cargas anteriores que terminem depois são ignoradas
		imageView.setTag(arquivo);

		Glide.with(context).load(arquivo).asBitmap()
				.listener(new BandeiraPaisRequestListener<File, Bitmap>(context, imageView, BASE_URL_IMAGEM + nomeArquivo,
						arquivo)).into(new SimpleTarget<Bitmap>() {

					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						if (arquivo.equals(imageView.getTag())) {
							imageView.setImageBitmap(resource);
						}
					}
				});
	}

	/**
	 * Maps densityDpi onto the four sizes: up to 160 gives _24, up to 240 gives _36, up to 320
	 * gives _48 and anything higher gives _72; e.g. 480 dpi fails all three tests and gets _72.
	 */
	private String obterExtensao(Context contexto) {
		final int densidadeDPI = contexto.getResources().getDisplayMetrics().densityDpi;
		final String extensao =
				densidadeDPI <= DisplayMetrics.DENSITY_MEDIUM ? EXTENSAO_24 : densidadeDPI <= DisplayMetrics.DENSITY_HIGH ? EXTENSAO_36
						: densidadeDPI <= DisplayMetrics.DENSITY_XHIGH ? EXTENSAO_48
						: EXTENSAO_72;
		return extensao;
	}

	private class BandeiraPaisRequestListener<Modelo, Recurso> implements RequestListener<Modelo, Recurso> {

		private Context context;

		private File arquivoImagem;

		private ImageView imageView;

		private String url;

		public BandeiraPaisRequestListener(Context context, ImageView imageView, String url, File arquivoImagem) {
			this.context = context;
			this.imageView = imageView;
			this.url = url;
			this.arquivoImagem = arquivoImagem;
		}

		@Override
		public boolean onException(Exception exception, final Modelo modelo, final Target<Recurso> target,
				boolean isFirstResource) {
			// Any failure of the local load, including a file not yet cached, leads to a download;
			// the exception itself is not inspected.
			Glide.with(this.context).load(this.url).asBitmap().into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

					if (arquivoImagem.equals(BandeiraPaisRequestListener.this.imageView.getTag())) {
						BandeiraPaisRequestListener.this.imageView.setImageBitmap(resource);
					}

					OnBitmapSaveListener onBitmapSaveListener = new ImagemUtil.OnBitmapSaveListener() {

						@Override
						public void onBitmapSaved() {
						}

						@Override
						public void onBitmapSaveError(ImageError imageError) {
						}
					};

					// Saving as PNG to the cache path means the next request for this country at
					// this density is served from disk.
					ImagemUtil.writeToDisk(arquivoImagem, resource, onBitmapSaveListener, CompressFormat.PNG, true);
				}
			});

			// Returning false leaves Glide's own failure handling for the local request in place;
			// the download above runs as a separate request.
			return false;
		}

		@Override
		public boolean onResourceReady(Recurso recurso, Modelo modelo, Target<Recurso> target,
				boolean isFromMemoryCache, boolean isFirstResource) {
			return false;
		}

	}
}
