/*
 * Settings screen that shows each notification option as a switch and saves every toggle straight
 * into the shared preferences. onCreate reads each current value through the PropriedadesUtil
 * getters, so a key that was never set appears with that getter's default. vincularSwitch then
 * ties each switch to the same key that its getter reads.
 */
package com.bellevia.copamundo.view;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.bellevia.copamundo.R;
import com.bellevia.copamundo.util.PropriedadesUtil;

public class ConfiguracoesActivity extends CopaMundoBaseActivity {

	private static final String ID_BLOCO_ANUNCIO = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public ConfiguracoesActivity() {
		super(R.layout.activity_configuracoes, R.id.nav_configuracoes, ID_BLOCO_ANUNCIO);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The switches are looked up with findViewById, so this must run after super.onCreate.
		super.onCreate(savedInstanceState);

		vincularSwitch(R.id.swtNotificacaoAtiva, PropriedadesUtil.NOTIFICACAO_ATIVA,
				PropriedadesUtil.isNotificacaoAtiva(this));
		vincularSwitch(R.id.swtNotificacaoGol, PropriedadesUtil.NOTIFICACAO_GOL_ATIVA,
				PropriedadesUtil.isNotificacaoGolAtiva(this));
		vincularSwitch(R.id.swtNotificacaoInicioFimPartida, PropriedadesUtil.NOTIFICACAO_INICIO_FIM_PARTIDA_ATIVA,
				PropriedadesUtil.isNotificacaoInicioFimPartidaAtiva(this));
		vincularSwitch(R.id.swtNotificacaoSom, PropriedadesUtil.NOTIFICACAO_SOM_ATIVA,
				PropriedadesUtil.isNotificacaoSomAtiva(this));
		vincularSwitch(R.id.swtNotificacaoVibrar, PropriedadesUtil.NOTIFICACAO_VIBRAR_ATIVA,
				PropriedadesUtil.isNotificacaoVibrarAtiva(this));
		vincularSwitch(R.id.swtNotificacaoSonsTematicos, PropriedadesUtil.NOTIFICACAO_SONS_TEMATICOS_ATIVA,
				PropriedadesUtil.isNotificacaoSonTematicosAtiva(this));
		vincularSwitch(R.id.swtNotificacaoSomenteEquipesFavoritas, PropriedadesUtil.NOTIFICACAO_SOMENTE_EQUIPES_FAVORITAS,
				PropriedadesUtil.isNotificacaoSomenteEquipesFavoritas(this));
	}

	private void vincularSwitch(int idSwitch, final String propriedade, boolean valor) {
		CompoundButton swtConfiguracao = (CompoundButton) findViewById(idSwitch);
		// The stored value is applied before the listener is attached, so loading the screen does
		// not write anything back to the preferences.
		swtConfiguracao.setChecked(valor);
		swtConfiguracao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton botao, boolean marcado) {
				// Each change is saved immediately, with no confirm step; the captured key decides
				// which preference is changed.
				PropriedadesUtil.setBoolean(ConfiguracoesActivity.this, propriedade, marcado);
			}
		});
	}

}
