/*
 * Board screen with a "Jogar Dado" button that calls Controller.jogar. The board image is loaded
 * from the resource path that Controller.tabuleiroUsuario returns and shown on the right, below
 * the menu bar inherited from GuiPadrao.
 */
package br.tallario.projetojogo.view;

import br.tallario.projetojogo.controller.Controller;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class GuiTabuleiro extends GuiPadrao{
	public GuiTabuleiro(){
		super();
		// Replaces the FlowLayout set by GuiPadrao. The painel is added without a constraint, so
		// it takes the center.
		setLayout(new BorderLayout());
		JPanel painel = new JPanel(new GridBagLayout());
		JPanel painelBack = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		JButton jogarDado = new JButton("Jogar Dado");
		c.gridx=0;
		c.gridy=0;
		painel.add(jogarDado, c);
		//tratamento de eventos para função jogar
		jogarDado.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Controller.jogar();
				}
		});
		JLabel tabuleiro = new JLabel(new ImageIcon(getClass().getResource(Controller.tabuleiroUsuario())));
		// The same constraints are reused, so the image also sits at cell 0,0 of its own panel,
		// with a 10-pixel right margin.
		c.insets = new Insets(0, 0, 0, 10);
		painelBack.add(tabuleiro, c);
		add(painel);
		add(painelBack, BorderLayout.EAST);
		setSize(400, 320);
		setLocationRelativeTo(null);
		//Fechar o tabuleiro fecha só esta tela, sem perder os jogos cadastrados
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}
	}
