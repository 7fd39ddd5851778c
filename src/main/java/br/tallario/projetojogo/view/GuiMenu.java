/*
 * Start screen showing the menu image above an "Iniciar Jogo" button, placed in the window and
 * menu bar built by GuiPadrao.
 */
package br.tallario.projetojogo.view;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GuiMenu extends GuiPadrao{
	public GuiMenu(){
		JPanel padrao = new JPanel(new BorderLayout());
		JPanel painelImagem = new JPanel();
		JLabel labelImagem = new JLabel(new ImageIcon(getClass().getResource("/imagens/menu.png")));
		painelImagem.add(labelImagem);
		JButton iniciar = new JButton("Iniciar Jogo");
		iniciar.setMnemonic(KeyEvent.VK_J);
		//Adicionando tratador de eventos
		iniciar.addActionListener(tratador);
		JPanel painelBotao = new JPanel();
		painelBotao.add(iniciar);
		padrao.add(painelImagem, BorderLayout.CENTER);
		padrao.add(painelBotao, BorderLayout.SOUTH);
		add(padrao);
		
		setSize(745, 340);
		setLocationRelativeTo(null);
	}
}
