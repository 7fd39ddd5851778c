/*
 * Routes each menu item and button action from the game windows to a Controller operation, chosen
 * by the action command. "Sair" ends the program instead.
 */
package br.tallario.projetojogo.view;

import br.tallario.projetojogo.controller.Controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TratarEventos implements ActionListener{

	//Tratamento dos eventos dos menus e botões
	public void actionPerformed(ActionEvent e){
		// A button's or menu item's action command defaults to its text, so these strings must
		// match the labels in GuiPadrao and GuiMenu exactly. Unmatched commands are ignored.
		if(e.getActionCommand().equals("Novo Jogo")){
			Controller.cadastrarJogo();
		}else if(e.getActionCommand().equals("Buscar")){
			Controller.buscarJogo();
		}else if(e.getActionCommand().equals("Excluir")){
			Controller.excluirJogo();
		}else if(e.getActionCommand().equals("Sair")){
			System.exit(0);
		}else if(e.getActionCommand().equals("Nome do Jogo")){
			Controller.alterarNome();
		}else if(e.getActionCommand().equals("Quantidade de Casas")){
			Controller.alterarQntCasas();
		}else if(e.getActionCommand().equals("Quantidade de Peões")){
			Controller.alterarQntPeoes();
		}else if(e.getActionCommand().equals("Plano de Fundo")){
			Controller.alterarBackground();
		}else if(e.getActionCommand().equals("Iniciar Jogo")){
			Controller.escolhaJogo();
		}
	}
}
