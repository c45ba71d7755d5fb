/*
 * Fills one match row view from a Partida: match number, date label, both team slots, the score or
 * kickoff time, status and penalty labels, a group or phase link, a stadium link and a separator.
 * Two entry points preset the many display flags of carregarModulePartida: one shows a single
 * match with the optional parts off, the other serves list rows. Each team slot is first cleared
 * and then either filled from its Equipe or given a placeholder text naming where the team will
 * come from. Because views are reused, most optional parts are explicitly set VISIBLE or GONE on
 * each call.
 */
package com.bellevia.copamundo.view.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.entity.Equipe;
import com.bellevia.copamundo.entity.Partida;
import com.bellevia.copamundo.entity.PartidaEntreDerrotados;
import com.bellevia.copamundo.entity.PartidaEntreVencedores;
import com.bellevia.copamundo.entity.PartidaFinal;
import com.bellevia.copamundo.entity.PartidaOitavasFinais;
import com.bellevia.copamundo.entity.PartidaPrimeiraFase;
import com.bellevia.copamundo.entity.PartidaQuartaFinal;
import com.bellevia.copamundo.entity.PartidaSemiFinal;
import com.bellevia.copamundo.util.imagem.BandeiraPaisUtil;
import com.bellevia.copamundo.view.CopaMundoBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ModulePartidaUtil {

	/**
	 * Passes null formatters, which is fine because exibirData and exibirHora are both false, so
	 * neither formatter is read. A match not yet started shows "-" instead of its time.
	 */
	public static void carregarModulePartidaIsolada(View view, Partida partida, Date dataReferenciaAgora, CopaMundoBaseActivity activity) {
		carregarModulePartida(view, partida, false, false, dataReferenciaAgora, null, null, false, false, false, false, false, false, activity);
	}

	public static void carregarModulePartidaListagem(View view, Partida partida, boolean exibirNomeSegundaFase, boolean exibirData,
													 Date dataReferenciaAgora, SimpleDateFormat formatadorData, SimpleDateFormat formatadorHora,
													 boolean exibirEstadio, boolean exibirNomeGrupo, CopaMundoBaseActivity activity) {

		// Always shows the match number, kickoff hour, separator and the vejaComFoi text; the
		// caller's exibirNomeGrupo becomes exibirGrupoFase.
		carregarModulePartida(view, partida, exibirNomeSegundaFase, exibirData, dataReferenciaAgora, formatadorData, formatadorHora, true,
                exibirNomeGrupo, exibirEstadio, true, true, true, activity);
	}

	public static void carregarModulePartida(View view, Partida partida, boolean exibirNomeSegundaFase, boolean exibirData, Date dataReferenciaAgora, SimpleDateFormat formatadorData,
												SimpleDateFormat formatadorHora, boolean exibirPartidaId, boolean exibirGrupoFase, boolean exibirEstadio,
												boolean exibirHora, boolean exibirSeparador, boolean exibirVejaComoFoi, CopaMundoBaseActivity activity) {
		BandeiraPaisUtil bandeiraPaisUtil = new BandeiraPaisUtil();
		TextView txtPartidaId = (TextView)view.findViewById(R.id.txtPartidaId);
		if (exibirPartidaId) {
			txtPartidaId.setText(view.getContext().getString(R.string.partidaId, partida.numero));
			txtPartidaId.setVisibility(View.VISIBLE);
		} else {
			txtPartidaId.setVisibility(View.GONE);
		}

		TextView txtData = (TextView)view.findViewById(R.id.txtData);
		// The date shows only when the match is strictly after the reference instant. With a
		// reference of 18:00, a match at 16:00 the same day hides it, while one at 20:00 gets the
		// hoje text.
		if (exibirData && dataReferenciaAgora.before(partida.data)) {
			txtData.setText(getTextoData(partida.data, dataReferenciaAgora, view, formatadorData));
			txtData.setVisibility(View.VISIBLE);
		} else {
			txtData.setVisibility(View.GONE);
		}

		TextView txtNomeTime1 = (TextView)view.findViewById(R.id.txtNomeTime1);
		ImageView imgTime1 = (ImageView)view.findViewById(R.id.imgTime1);
		// Cleared first because a reused view may still hold the previous match's flag and click
		// handlers.
		limparInformacoesEquipe(txtNomeTime1, imgTime1);

		// First-phase matches always fill the slot from their team. The three knockout types fall
		// back to a placeholder while the team is still unknown.
		if (partida instanceof PartidaPrimeiraFase) {
			setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime1, imgTime1, partida.getEquipeA(), activity);

		} else if (partida instanceof PartidaOitavasFinais) {
			PartidaOitavasFinais partidaOitavasFinais = (PartidaOitavasFinais)partida;
			if (partidaOitavasFinais.getEquipeA() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime1, imgTime1, partida.getEquipeA(), activity);
			} else {
				// posicaoEquipeA equal to 1 gives the primeiroGrupo text with the group name; any
				// other value gives segundoGrupo.
				if (partidaOitavasFinais.posicaoEquipeA == 1) {
					txtNomeTime1.setText(view.getContext().getString(R.string.primeiroGrupo, partidaOitavasFinais.grupoEquipeA.nome));
				} else {
					txtNomeTime1.setText(view.getContext().getString(R.string.segundoGrupo, partidaOitavasFinais.grupoEquipeA.nome));
				}
			}

		} else if (partida instanceof PartidaEntreVencedores) {
			if (partida.getEquipeA() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime1, imgTime1, partida.getEquipeA(), activity);
			} else {
				// Names the earlier match whose winner will fill this slot, by that match's
				// numero.
				int idPartidaOrigem = ((PartidaEntreVencedores) partida).partidaDefinicaoTime1.numero;
				txtNomeTime1.setText(view.getContext().getString(R.string.vencedorPartida, idPartidaOrigem));
			}

		} else if (partida instanceof PartidaEntreDerrotados) {
			if (partida.getEquipeA() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime1, imgTime1, partida.getEquipeA(), activity);
			} else {
				// Same as above, but for the loser of the earlier match.
				int idPartidaOrigem = ((PartidaEntreDerrotados) partida).partidaDefinicaoTime1.numero;
				txtNomeTime1.setText(view.getContext().getString(R.string.derrotadoPartida, idPartidaOrigem));
			}

		}

		LinearLayout layout = (LinearLayout)view.findViewById(R.id.lytPlacar);
		TextView txtPlacar = (TextView)view.findViewById(R.id.txtPlacar);
		TextView txtPlacarPenaltis = (TextView)view.findViewById(R.id.txtPlacarPenaltis);
		TextView txtEmAndamento = (TextView)view.findViewById(R.id.txtEmAndamento);
		TextView txtEncerrada = (TextView)view.findViewById(R.id.txtEncerrada);

		// Before kickoff, the score slot shows the formatted hour or "-", and the penalty,
		// in-progress and finished labels are all hidden.
		if (partida.status == Partida.STATUS_NAO_INICIADA) {
			if (exibirHora) {
				String hora = formatadorHora.format(partida.data);
				txtPlacar.setText(hora);
			} else {
				txtPlacar.setText("-");
			}
			txtPlacarPenaltis.setVisibility(View.GONE);
			txtEmAndamento.setVisibility(View.GONE);
			txtEncerrada.setVisibility(View.GONE);
		} else {

			// STATUS_REALIZADA shows the finished label; any other started status shows the
			// in-progress label.
			if (partida.status == Partida.STATUS_REALIZADA) {
				txtEmAndamento.setVisibility(View.GONE);
				txtEncerrada.setVisibility(View.VISIBLE);

				// The finished label's text is only replaced when this flag is set; otherwise it
				// keeps whatever text the view already had.
				if (exibirVejaComoFoi) {
					txtEncerrada.setText(R.string.vejaComFoi);
				}

			} else {
				txtEmAndamento.setVisibility(View.VISIBLE);
				txtEncerrada.setVisibility(View.GONE);
			}

			StringBuilder placar = new StringBuilder();
			// Goals are joined with a dash; for example, 2 and 1 give "2-1".
			placar.append(partida.golsEquipeA).append("-").append(partida.golsEquipeB);

			txtPlacar.setText(placar.toString());

			// Penalties are hidden when both counts are zero; 4 and 3 would show "(4-3)" beside
			// the score.
			if (partida.golsPenaltiEquipeA == 0 && partida.golsPenaltiEquipeB == 0) {
				txtPlacarPenaltis.setVisibility(View.GONE);
			} else {
				StringBuilder placarPenaltis = new StringBuilder();
				placarPenaltis.append("(").append(partida.golsPenaltiEquipeA).append("-").append(partida.golsPenaltiEquipeB).append(")");

				txtPlacarPenaltis.setText(placarPenaltis.toString());
				txtPlacarPenaltis.setVisibility(View.VISIBLE);

			}
		}

		TextView txtNomeTime2 = (TextView)view.findViewById(R.id.txtNomeTime2);
		ImageView imgTime2 = (ImageView)view.findViewById(R.id.imgTime2);
		// The second team slot follows the same rules as the first, using the B fields.
		limparInformacoesEquipe(txtNomeTime2, imgTime2);

		if (partida instanceof PartidaPrimeiraFase) {
			setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime2, imgTime2, partida.getEquipeB(), activity);

		} else if (partida instanceof PartidaOitavasFinais) {
			PartidaOitavasFinais partidaOitavasFinais = (PartidaOitavasFinais)partida;
			if (partidaOitavasFinais.getEquipeB() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime2, imgTime2, partida.getEquipeB(), activity);
			} else {
				if (partidaOitavasFinais.posicaoEquipeB == 1) {
					txtNomeTime2.setText(view.getContext().getString(R.string.primeiroGrupo, partidaOitavasFinais.grupoEquipeB.nome));
				} else {
					txtNomeTime2.setText(view.getContext().getString(R.string.segundoGrupo, partidaOitavasFinais.grupoEquipeB.nome));
				}
			}

		} else if (partida instanceof PartidaEntreVencedores) {
			if (partida.getEquipeB() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime2, imgTime2, partida.getEquipeB(), activity);
			} else {
				int idPartidaOrigem = ((PartidaEntreVencedores) partida).partidaDefinicaoTime2.numero;
				txtNomeTime2.setText(view.getContext().getString(R.string.vencedorPartida, idPartidaOrigem));
			}

		} else if (partida instanceof PartidaEntreDerrotados) {
			if (partida.getEquipeB() != null) {
				setInformacoesEquipe(view, bandeiraPaisUtil, txtNomeTime2, imgTime2, partida.getEquipeB(), activity);
			} else {
				int idPartidaOrigem = ((PartidaEntreDerrotados) partida).partidaDefinicaoTime2.numero;
				txtNomeTime2.setText(view.getContext().getString(R.string.derrotadoPartida, idPartidaOrigem));
			}
		}

		TextView txtGrupoFase = (TextView)view.findViewById(R.id.txtGrupoFasePartida);

		// The group link needs only exibirGrupoFase, while the phase name needs both flags. With
		// the list adapter's default constructor, for example, first-phase rows show the group and
		// knockout rows hide the line.
		if (exibirGrupoFase && partida instanceof PartidaPrimeiraFase) {
			String grupo = view.getContext().getString(R.string.grupoPartida, ((PartidaPrimeiraFase)partida).grupo.nome);
			SpannableString textoSublinhado = new SpannableString(grupo);
			textoSublinhado.setSpan(new UnderlineSpan(), 0, textoSublinhado.length(), 0);
			txtGrupoFase.setText(textoSublinhado);
			txtGrupoFase.setClickable(true);

			GrupoOnClickLiestener listener = new GrupoOnClickLiestener(((PartidaPrimeiraFase)partida).grupo, activity);
			txtGrupoFase.setOnClickListener(listener);
			// recycled views may have been hidden by a previous binding
			txtGrupoFase.setVisibility(View.VISIBLE);


		} else if (exibirGrupoFase && exibirNomeSegundaFase) {
			String fase = null;
			// The label comes from the first type in this chain that the match is an instance of.
			if (partida instanceof PartidaOitavasFinais) {
				fase = activity.getString (R.string.oitavasFinal);
			} else if (partida instanceof PartidaQuartaFinal) {
				fase = activity.getString (R.string.quartasFinal);
			} else if (partida instanceof PartidaSemiFinal) {
				fase = activity.getString (R.string.semiFinais);
			} else if (partida instanceof PartidaEntreDerrotados) {
				fase = activity.getString (R.string.disputaTerceiroLugar);
			} else if (partida instanceof PartidaFinal) {
				fase = activity.getString (R.string.partidaFinal);
			}
			SpannableString textoSublinhado = new SpannableString(fase);
			textoSublinhado.setSpan(new UnderlineSpan(), 0, textoSublinhado.length(), 0);
			txtGrupoFase.setText(textoSublinhado);
			FaseOnClickLiestener listener = new FaseOnClickLiestener(partida, activity);
			txtGrupoFase.setOnClickListener(listener);
			txtGrupoFase.setVisibility(View.VISIBLE);

		} else {
			txtGrupoFase.setVisibility(View.GONE);
		}

		TextView txtEstadio = (TextView)view.findViewById(R.id.txtEstadio);

		// The stadium name is shown underlined and opens the stadium on tap.
		if (exibirEstadio) {
			SpannableString textoSublinhado = new SpannableString(partida.estadio.nome);
			textoSublinhado.setSpan(new UnderlineSpan(), 0, textoSublinhado.length(), 0);
			txtEstadio.setText(textoSublinhado);
			EstadioOnClickLiestener listener = new EstadioOnClickLiestener(partida.estadio, activity);
			txtEstadio.setOnClickListener(listener);
			txtEstadio.setVisibility(View.VISIBLE);
		} else {
			txtEstadio.setVisibility(View.GONE);
		}

		View separadorPartida = view.findViewById(R.id.separadorPartida);
		// The separator is hidden only when exibirSeparador is false, so list rows, which always
		// pass true, show it.
		if (!exibirSeparador) {
			separadorPartida.setVisibility(View.GONE);
		} else {
			separadorPartida.setVisibility(View.VISIBLE);
		}
	}

	// a linha reaproveitada não guarda a bandeira nem o clique da equipe anterior
	private static void limparInformacoesEquipe(TextView txtNomeTime, ImageView imgTime) {
		imgTime.setImageDrawable(null);
		txtNomeTime.setOnClickListener(null);
		imgTime.setOnClickListener(null);
	}

	private static void setInformacoesEquipe(View view, BandeiraPaisUtil bandeiraPaisUtil, TextView txtNomeTime, ImageView imgTime,
											 Equipe equipe, CopaMundoBaseActivity activity) {
		// A NullPointerException in either the name or the flag step replaces the name with the
		// timeCodigo text built from equipe.codigo.
		try {
			txtNomeTime.setText(equipe.pais.getNome());
			bandeiraPaisUtil.exibirBandeira(view.getContext(), imgTime, equipe.pais);
		} catch (NullPointerException e) {
			txtNomeTime.setText(view.getContext().getString(R.string.timeCodigo, equipe.codigo));
		}

		// Click handlers are attached even on the fallback path, and the name and flag open the
		// same team.
		EquipeOnClickLiestener listener = new EquipeOnClickLiestener(equipe, activity);
		txtNomeTime.setClickable(true);
		imgTime.setClickable(true);

		txtNomeTime.setOnClickListener(listener);
		imgTime.setOnClickListener(listener);
	}

	private static String getTextoData(Date data, Date dataReferenciaAgora, View view, SimpleDateFormat formatadorData) {
		String textoData;
		Calendar calendarAgora = Calendar.getInstance();
		calendarAgora.setTime(dataReferenciaAgora);

		Calendar calendarDataPartida = Calendar.getInstance();
		calendarDataPartida.setTime(data);

		// The dates are compared by year and day of year. With the reference on day 100, a match
		// on day 100 of the same year reads hoje, one on day 101 reads amanha, and any other day
		// gets the formatted date.
		int hoje = calendarAgora.get(Calendar.DAY_OF_YEAR);
		int amanha = calendarAgora.get(Calendar.DAY_OF_YEAR) + 1;



		if (calendarAgora.get(Calendar.YEAR) == calendarDataPartida.get(Calendar.YEAR) && hoje == calendarDataPartida.get(Calendar.DAY_OF_YEAR)) {
			textoData = view.getContext().getString(R.string.hoje);
		} else if (calendarAgora.get(Calendar.YEAR) == calendarDataPartida.get(Calendar.YEAR) && amanha == calendarDataPartida.get(Calendar.DAY_OF_YEAR)) {
			textoData = view.getContext().getString(R.string.amanha);
		} else {
			String dataString = formatadorData.format(data);
			StringBuilder stringBuilder = new StringBuilder();
			// Uppercases only the first character of the formatted text, leaving the rest as the
			// pattern produced it.
			stringBuilder.append(dataString.substring(0, 1).toUpperCase()).append(dataString.substring(1));
			textoData = stringBuilder.toString();
		}
		return textoData;
	}
}
